/*
 * Provides string helpers for hashing and timestamps: a lowercase hex MD5 digest used by ApiClient
 * to sign request bodies, and fixed-width date-time text.
 */
package com.elrotro.wisecampus.support.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class FormatUtil {

	/**
	 * Returns null if the MD5 algorithm is unavailable, and a null input throws
	 * NullPointerException from getBytes. The text is encoded with the platform default charset
	 * before hashing.
	 */
	public static String md5(String input) {
		String result = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(input.getBytes());

			byte[] bytes = messageDigest.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking with 0xFF turns the signed byte into 0 to 255, and each byte becomes two
				// hex digits, so a digest is 32 characters: 0x0A gives a, padded to 0a, while 0xFF
				// gives ff.
				if (Integer.toHexString(0xFF & b).length() == 1) {
					sb.append("0").append(Integer.toHexString(0xFF & b));
				} else {
					sb.append(Integer.toHexString(0xFF & b));
				}
			}
			result = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String formatDateTime(Calendar c) {
		// Builds year-MM-dd HH:mm:ss with month, day, hour, minute and second padded to two
		// digits; MONTH is zero-based, hence the +1. Example: MONTH 2, day 5 and 9:07:03 give
		// -03-05 09:07:03 after the year.
		return new StringBuilder().append(c.get(Calendar.YEAR) + "-").append((c.get(Calendar.MONTH) + 1) < 10 ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1)).append("-").append(c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH)).append(" ").append(c.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + c.get(Calendar.HOUR_OF_DAY) : c.get(Calendar.HOUR_OF_DAY)).append(":").append(c.get(Calendar.MINUTE) < 10 ? "0" + c.get(Calendar.MINUTE) : c.get(Calendar.MINUTE)).append(":").append(c.get(Calendar.SECOND) < 10 ? "0" + c.get(Calendar.SECOND) : c.get(Calendar.SECOND)).toString();
	}
}
