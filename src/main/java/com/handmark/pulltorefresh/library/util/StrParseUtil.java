/*
 * Converts strings to numbers and booleans without throwing. Each parser starts from 0 or false
 * and keeps that default when the text is null, empty or rejected by the standard parser, so
 * callers cannot tell a real zero from bad input.
 */
package com.handmark.pulltorefresh.library.util;

import android.text.TextUtils;

public class StrParseUtil {
	
	public static float parseFloat(String string) {
		float result = 0;
		if (!TextUtils.isEmpty(string)) {
			try {
				result = Float.parseFloat(string);
			} catch (NumberFormatException e) {

			}
		}
		return result;
	}
	
	public static int parseInt(String string) {
		int result = 0;
		// Integer.parseInt does not trim, so parseInt(" 5") and parseInt("12a") both fall back to
		// 0.
		if (!TextUtils.isEmpty(string)) {
			try {
				result = Integer.parseInt(string);
			} catch (NumberFormatException e) {

			}
		}
		return result;
	}
	
	public static double parseDouble(String string) {
		double result = 0;
		if (!TextUtils.isEmpty(string)) {
			try {
				result = Double.parseDouble(string);
			} catch (NumberFormatException e) {

			}
		}
		return result;
	}
	
	public static long parseLong(String string) {
		long result = 0;
		if (!TextUtils.isEmpty(string)) {
			try {
				result = Long.parseLong(string);
			} catch (NumberFormatException e) {

			}
		}
		return result;
	}
	
	public static boolean parseBoolean(String string) {
		boolean result = false;
		if (!TextUtils.isEmpty(string)) {
			try {
				// Boolean.parseBoolean yields true only for "true" in any letter case; every other
				// text stays false.
				result = Boolean.parseBoolean(string);
			} catch (NumberFormatException e) {

			}
		}
		return result;
	}
	/**
	 * 比较两个字符串是否相等，要比较的字符串为空时返回false
	 * @param stringToBeParsed 要比较的字符串
	 * @param target 用于比较的字符串
	 */
	public static boolean equal(String stringToBeParsed, String target) {
		boolean result = false;
		if (TextUtils.isEmpty(stringToBeParsed)) {
		}else{
			// A null target gives false here, since equals never matches null.
			result =  stringToBeParsed.equals(target);
		}
		return result;
	}

}
