/*
 * Static helpers that turn byte arrays into Base64 text and back, passing null through as null,
 * and fill new byte arrays from one shared SecureRandom.
 */
package com.talnolio.ls.util;

import java.security.SecureRandom;
import java.util.Random;

import org.apache.commons.codec.binary.Base64;

public class Base64Util {
	private static final Random random = new SecureRandom();
	
	public static String encodeBase64(byte[] in) {
		if (in == null) {
			return null;
		}
		
		return new String(Base64.encodeBase64(in));
	}
	
	public static byte[] decodeBase64(String in) {
		if (in == null) {
			return null;
		}
		
		return Base64.decodeBase64(in.getBytes());
	}
	
	/**
	 * A negative length throws from the array allocation; zero gives an empty array.
	 */
	public static byte[] randomBytes(int length) {
		byte[] bytes = new byte[length];
		random.nextBytes(bytes);
		return bytes;
	}
}
