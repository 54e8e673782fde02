/*
 * Lenient parsers that return 0 or false for null, empty or unparsable text instead of throwing.
 */
package com.yk.dkws.util;

import android.text.TextUtils;

public class StrParseUtil {
	/**
	 * Example: "1.5" gives 1.5f, "abc" gives 0 and null gives 0; Float.parseFloat trims
	 * whitespace, so " 2 " gives 2.0f.
	 */
	public static float parseFloat(String text) {
		float result = 0;
		if (TextUtils.isEmpty(text))
			return result;
		try {
			result = Float.parseFloat(text);
		} catch (NumberFormatException e) {
			return result;
		}
		return result;
	}

	public static int parseInt(String text) {
		int result = 0;
		if (TextUtils.isEmpty(text))
			return result;
		try {
			// Integer.parseInt does not trim whitespace, so " 12" gives 0, and an overflowing
			// value such as "3000000000" also gives 0.
			result = Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return result;
		}
		return result;
	}

	public static double parseDouble(String text) {
		double result = 0;
		if (TextUtils.isEmpty(text))
			return result;
		try {
			result = Double.parseDouble(text);
		} catch (NumberFormatException e) {
			return result;
		}
		return result;
	}

	public static long parseLong(String text) {
		long result = 0;
		if (TextUtils.isEmpty(text))
			return result;
		try {
			result = Long.parseLong(text);
		} catch (NumberFormatException e) {
			return result;
		}
		return result;
	}

	public static boolean parseBoolean(String text) {
		boolean result = false;
		if (TextUtils.isEmpty(text))
			return result;
		try {
			// Boolean.parseBoolean returns true only for "true" in any letter case, so "yes" and
			// "1" give false.
			result = Boolean.parseBoolean(text);
		} catch (NumberFormatException e) {
			return result;
		}
		return result;
	}

	/**
	 * A null or empty first argument always gives false, so equal("", "") is false.
	 */
	public static boolean equal(String str1, String str2) {
		if(TextUtils.isEmpty(str1))
			return false;
		else
			return str1.equals(str2);
	}

}
