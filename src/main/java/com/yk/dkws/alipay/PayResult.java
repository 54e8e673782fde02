/*
 * Parses a semicolon-separated payment answer into its status and result, each taken from between
 * "key={" and the last "}" of its part.
 */
package com.yk.dkws.alipay;

import android.text.TextUtils;

/**
 * The payment answer "resultStatus={...};result={...};memo={...}"; the memo is not read.
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult))
			return;
		for (String part : rawResult.split(";")) {
			// Checked before "result", because "resultStatus" also starts with "result".
			if (part.startsWith("resultStatus")) {
				resultStatus = getValue(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = getValue(part, "result");
			}
		}
	}

	/**
	 * Example: "resultStatus={x}" gives "x". The end is the last "}" in that part.
	 */
	private String getValue(String content, String key) {
		String prefix = key + "={";
		return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
