package com.beef.util;

import java.util.HexFormat;

/**
 * Stand-in for com.beef.util.HexUtil, which no registry serves: hex text of bytes and back,
 * through the JDK's HexFormat.
 */
public class HexUtil {

	public static String toHexString(byte[] bytes) {
		return HexFormat.of().formatHex(bytes);
	}

	/** Parses the hex text into dest from offset on. */
	public static void parseHexString(String hex, byte[] dest, int offset) {
		byte[] bytes = HexFormat.of().parseHex(hex);
		System.arraycopy(bytes, 0, dest, offset, bytes.length);
	}
}
