/*
 * Converts partner message payloads between plain XML and encrypted hex text, and turns decrypted
 * XML into typed message objects. encrypt reads a string as UTF-8, runs it through AESCipher with
 * key and IV bytes, and hex-encodes the result; decrypt undoes those steps in reverse order. Each
 * parse method renames the generic Message element to the target class's simple name and hands the
 * text to XmlDeserializer. Every public method catches its own exceptions, logs them through the
 * shared static logger and returns null, so callers check for null rather than catching.
 */
package com.jalvilor.o2o.ecoupon2.thirdpty.logic;

import MetoXML.XmlDeserializer;

import com.beef.util.HexUtil;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cancel.CancelNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.CavNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.CavQueryMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.cav.ExternalCavNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.expire.ExpireNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.exportcode.ExportCodeQueryMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.freeze.FreezeNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.freeze.FreezeQueryMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.giftcode.GiftCodeQueryMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.importcode.ImportCodeQueryMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.querycode.QueryCodeBySnCodeMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.resendcode.ReSendCodeNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.resendcode.ReSendCodeQueryMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode.SendCodeNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sendcode.SendCodeQueryMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.sentcode.SentCodeNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.unfreeze.UnFreezeNotifyMessage;
import com.jalvilor.o2o.ecoupon2.thirdpty.data.unfreeze.UnFreezeQueryMessage;

import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

/**
 * 第三方消息
 * 
 * 
 */
public class ThirdMessageLogic {

	/**
	 * One logger for all instances; the class holds no other state, so any instance can be created
	 * fresh per call.
	 */
	private static final Logger logger = Logger
			.getLogger(ThirdMessageLogic.class);

	/**
	 * 解密
	 * 
	 * @param encMessage
	 * @param key
	 * @param iv
	 * @return
	 */
	public String decrypt(String encMessage, String key, String iv) {

		// Stays null if any step throws, so a null result covers bad key, bad IV, bad hex and
		// cipher failure alike, with the cause only in the log.
		String returnValue = null;
		try {
			// Key and IV bytes come from the platform default charset; with ASCII strings as in
			// main, the 32-character key gives 32 bytes and the 16-character IV gives 16 bytes.
			byte[] keyBytes = key.getBytes();
			byte[] ivBytes = iv.getBytes();

			AESCipher cipher = new AESCipher();

			// 加密内容按约定为hex编码，这里需要先进行hex解码
			byte[] encBytesBuf = new byte[encMessage.length() / 2];
			// Two hex characters make one byte, so a 64-character input sizes a 32-byte buffer;
			// integer division leaves no room for a trailing odd character.
			HexUtil.parseHexString(encMessage, encBytesBuf, 0);

			// Only ciphertext produced by encrypt with the same key and IV strings is expected to
			// decrypt here.
			byte[] decBytes = cipher.decrypt(keyBytes, ivBytes, encBytesBuf);

			// Decoding as UTF-8 mirrors encrypt's getBytes(UTF_8), so non-ASCII text such as
			// Chinese comes back unchanged after a round trip.
			returnValue = new String(decBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			logger.error("decrypt", e);
		}
		return returnValue;
	}

	/**
	 * 加密
	 * 
	 * @param original
	 * @param key
	 * @param iv
	 * @return
	 */
	public String encrypt(String original, String key, String iv) {

		// Null on any failure, the same contract as decrypt.
		String returnValue = null;
		try {
			byte[] keyBytes = key.getBytes();
			byte[] ivBytes = iv.getBytes();

			// An explicit UTF-8 encoding keeps the plaintext bytes the same whatever the server's
			// default charset is.
			byte[] inputBytes = original.getBytes(StandardCharsets.UTF_8);

			AESCipher cipher = new AESCipher();
			byte[] encBytes = cipher.encrypt(keyBytes, ivBytes, inputBytes);

			// Hex text can travel as a plain form parameter, and it is the format decrypt parses
			// back into bytes.
			returnValue = HexUtil.toHexString(encBytes);
		} catch (Exception e) {
			logger.error("decrypt", e);
		}

		return returnValue;
	}

	/**
	 * Round-trip demo: encrypts a sample XML, prints the hex, then decrypts it with the same key
	 * and IV, so the last printed line should match the original.
	 */
	public static void main(String[] args) {

		try {
			// The root element is the generic Message, the shape the parse methods expect before
			// renaming.
			String original = "<Message><activityId>ACT001</activityId><bonusAmount>100</bonusAmount><bonusId>BONUS001</bonusId><terminalId>TERMINAL01</terminalId><transCode>000000010000014c68c3550100000001</transCode></Message>";

			String key = "01234567890123450123456789012345";
			String iv = "0123456789abcdef";

			// Separate instances for encrypt and decrypt still round-trip because nothing is kept
			// between calls.
			String encString = new ThirdMessageLogic().encrypt(original, key,
					iv);
			System.out.println(encString);

			System.out.println("---------------------------------------");

			String decString = new ThirdMessageLogic()
					.decrypt(encString, key, iv);

			System.out.println(decString);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses a plain-text XML message whose root is Message into a SendCodeQueryMessage.
	 */
	public SendCodeQueryMessage parseSendCodeQueryMsg(String message) {
		SendCodeQueryMessage returnValue = null;
		try {
			// The pattern captures "<" or "</" before Message and $1 puts it back, so
			// "<Message><a>1</a></Message>" becomes
			// "<SendCodeQueryMessage><a>1</a></SendCodeQueryMessage>"; every such tag in the text
			// is renamed, not only the root.
			String msg = message.replaceAll("(</?)Message\\b", "$1SendCodeQueryMessage");
			returnValue = (SendCodeQueryMessage) XmlDeserializer
					.stringToObject(msg, SendCodeQueryMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}

	/**
	 * Same renaming as the other parsers; a null message throws inside the try, so it is logged
	 * and null is returned.
	 */
	public ReSendCodeQueryMessage parseReSendCodeQueryMsg(String message) {
		ReSendCodeQueryMessage returnValue = null;
		try {
			String msg = message
					.replaceAll("(</?)Message\\b", "$1ReSendCodeQueryMessage");
			returnValue = (ReSendCodeQueryMessage) XmlDeserializer
					.stringToObject(msg, ReSendCodeQueryMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}

	/**
	 * The \b in the pattern stops at word characters, so a tag like <MessageId> is left alone
	 * while <Message> and </Message> are renamed.
	 */
	public GiftCodeQueryMessage parseGiftCodeQueryMsg(String message) {
		GiftCodeQueryMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1GiftCodeQueryMessage");
			returnValue = (GiftCodeQueryMessage) XmlDeserializer
					.stringToObject(msg, GiftCodeQueryMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}

	/**
	 * Tags with attributes such as <Message a="1"> still match, because a space is a word
	 * boundary.
	 */
	public SentCodeNotifyMessage parseSentCodeNotifyMsg(String message) {
		SentCodeNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b",
					"$1SentCodeNotifyMessage");
			returnValue = (SentCodeNotifyMessage) XmlDeserializer
					.stringToObject(msg, SentCodeNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}

	/**
	 * Returns null on malformed XML as well as on null input; the log entry has an empty message
	 * and only the stack trace.
	 */
	public ImportCodeQueryMessage parseImportCodeQueryMsg(String message) {
		ImportCodeQueryMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b",
					"$1ImportCodeQueryMessage");
			returnValue = (ImportCodeQueryMessage) XmlDeserializer
					.stringToObject(msg, ImportCodeQueryMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}

	/**
	 * Same pattern; the replacement text is the simple class name passed to stringToObject right
	 * after.
	 */
	public ExportCodeQueryMessage parseExportCodeQueryMsg(String message) {
		ExportCodeQueryMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1ExportCodeQueryMessage");
			returnValue = (ExportCodeQueryMessage) XmlDeserializer
					.stringToObject(msg, ExportCodeQueryMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	
	/**
	 * Renaming and deserializing happen in one try, so a failure in either leaves the result null.
	 */
	public FreezeQueryMessage parseFreezeQueryMsg(String message) {
		FreezeQueryMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1FreezeQueryMessage");
			returnValue = (FreezeQueryMessage) XmlDeserializer
					.stringToObject(msg, FreezeQueryMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with UnFreezeQueryMessage as the target.
	 */
	public UnFreezeQueryMessage parseUnFreezeQueryMsg(String message) {
		UnFreezeQueryMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1UnFreezeQueryMessage");
			returnValue = (UnFreezeQueryMessage) XmlDeserializer
					.stringToObject(msg, UnFreezeQueryMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with CavNotifyMessage as the target.
	 */
	public CavNotifyMessage parseCavNotifyMsg(String message) {
		CavNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1CavNotifyMessage");
			returnValue = (CavNotifyMessage) XmlDeserializer
					.stringToObject(msg, CavNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with SendCodeNotifyMessage as the target.
	 */
	public SendCodeNotifyMessage parseSendCodeNotifyMessage(String message) {
		SendCodeNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1SendCodeNotifyMessage");
			returnValue = (SendCodeNotifyMessage) XmlDeserializer
					.stringToObject(msg, SendCodeNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with ReSendCodeNotifyMessage as the target.
	 */
	public ReSendCodeNotifyMessage parseReSendCodeNotifyMessage(String message) {
		ReSendCodeNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1ReSendCodeNotifyMessage");
			returnValue = (ReSendCodeNotifyMessage) XmlDeserializer
					.stringToObject(msg, ReSendCodeNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with CancelNotifyMessage as the target.
	 */
	public CancelNotifyMessage parseCancelNotifyMessage(String message) {
		CancelNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1CancelNotifyMessage");
			returnValue = (CancelNotifyMessage) XmlDeserializer
					.stringToObject(msg, CancelNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with ExpireNotifyMessage as the target.
	 */
	public ExpireNotifyMessage parseExpireNotifyMessage(String message) {
		ExpireNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1ExpireNotifyMessage");
			returnValue = (ExpireNotifyMessage) XmlDeserializer
					.stringToObject(msg, ExpireNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with FreezeNotifyMessage as the target.
	 */
	public FreezeNotifyMessage parseFreezeNotifyMessage(String message) {
		FreezeNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1FreezeNotifyMessage");
			returnValue = (FreezeNotifyMessage) XmlDeserializer
					.stringToObject(msg, FreezeNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with UnFreezeNotifyMessage as the target.
	 */
	public UnFreezeNotifyMessage parseUnFreezeNotifyMessage(String message) {
		UnFreezeNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1UnFreezeNotifyMessage");
			returnValue = (UnFreezeNotifyMessage) XmlDeserializer
					.stringToObject(msg, UnFreezeNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with ExternalCavNotifyMessage as the target.
	 */
	public ExternalCavNotifyMessage parseExternalCavNotifyMessage(String message) {
		ExternalCavNotifyMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1ExternalCavNotifyMessage");
			returnValue = (ExternalCavNotifyMessage) XmlDeserializer
					.stringToObject(msg, ExternalCavNotifyMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with CavQueryMessage as the target.
	 */
	public CavQueryMessage parseCavQueryMessage(String message) {
		CavQueryMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1CavQueryMessage");
			returnValue = (CavQueryMessage) XmlDeserializer
					.stringToObject(msg, CavQueryMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
	/**
	 * Same pattern, with QueryCodeBySnCodeMessage as the target.
	 */
	public QueryCodeBySnCodeMessage parseQueryCodeBySnCodeMessage(String message) {
		QueryCodeBySnCodeMessage returnValue = null;
		try {
			String msg = message.replaceAll("(</?)Message\\b", "$1QueryCodeBySnCodeMessage");
			returnValue = (QueryCodeBySnCodeMessage) XmlDeserializer
					.stringToObject(msg, QueryCodeBySnCodeMessage.class);
		} catch (Exception e) {
			logger.error("", e);
		}

		return returnValue;
	}
	
}
