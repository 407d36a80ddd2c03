/*
 * Checks form input strings against fixed regular expressions, returning whether the whole string
 * matches; isValid accepts anything.
 */
package com.elrotro.wisecampus.support.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {
	public static boolean isValid(String value) {
		// Returns true for every input, including null.
		return true;
	}
	/**
	 * Accepts exactly 11 digits, with no spaces, plus sign or dashes; a null number throws from
	 * Pattern.matcher.
	 */
	public static boolean isValidPhone(String number) {
		String pattern = "^\\d{11}$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(number);

		return m.matches();
	}

	public static boolean isValidIdNumber(String number) {
		String pattern1 = "^\\d{6}$";
		// The ID form is either six digits or five digits followed by X in either case, so 12345X
		// and 12345x pass while 1234X does not.
		String pattern2 = "^\\d{5}(X|x)$";

		Pattern p1 = Pattern.compile(pattern1);
		Pattern p2 = Pattern.compile(pattern2);
		Matcher m1 = p1.matcher(number);
		Matcher m2 = p2.matcher(number);

		return m1.matches() || m2.matches();
	}

	public static boolean isValidUsername(String name) {
		// Allows 6 to 20 ASCII letters, digits and underscores; 5 characters or any other symbol
		// fails.
		String pattern = "^[a-zA-Z0-9_]{6,20}$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(name);
		// 判断用户名是否合规
		return m.matches();
	}

	public static boolean isValidPostalCode(String code) {
		String pattern = "^\\d{6}$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(code);

		return m.matches();
	}
}
