/*
 * Null-safe string helpers, plus a static slot that remembers the last non-empty string checked by
 * isNotEmpty.
 */
package com.jallenia.util;

public class StringUtil {
	private static final String TAG = "StringUtil";
	
	public static String getString(String input) {
		if (input == null) {
			return "";
		} else {
			return input;
		}
	}
	
	public static String getTrimedString(String input) {
		return getString(input).trim();
	}
	
	private static String currentString = "";
	
	/**
	 * On success it also stores the checked value, trimmed when doTrim is set, in currentString.
	 * On failure it keeps the previous value, so getCurrentString returns the last successful
	 * input.
	 */
	public static boolean isNotEmpty(String input, boolean doTrim) {
		boolean ret = false;
		if (input == null) return ret;
		if (doTrim) input = input.trim();
		if (input.length() > 0) {
			ret = true;
			currentString = input;
		}
		return ret;
	}
	
	public static String getCurrentString() {
		if (currentString == null) return "";
		else return currentString;
	}
}
