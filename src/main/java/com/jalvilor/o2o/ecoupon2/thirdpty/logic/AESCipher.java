/*
 * Wraps javax.crypto for AES in CBC mode with PKCS5 padding; encrypt and decrypt share one path
 * that builds a new Cipher for each call.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding加解密，key长度决定AES位数(16、24、32字节)
 * 
 */
public class AESCipher {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	public byte[] encrypt(byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
		return doFinal(Cipher.ENCRYPT_MODE, key, iv, data);
	}

	public byte[] decrypt(byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
		return doFinal(Cipher.DECRYPT_MODE, key, iv, data);
	}

	/**
	 * A fresh Cipher per call means no instance is shared between threads. PKCS5 always pads, so
	 * both 20 and 16 input bytes encrypt to 32; the IV must be 16 bytes.
	 */
	private byte[] doFinal(int mode, byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return cipher.doFinal(data);
	}
}
