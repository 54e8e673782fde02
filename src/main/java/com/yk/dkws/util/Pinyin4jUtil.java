package com.yk.dkws.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Pinyin of names, for sorting friends by letter.
 */
public class Pinyin4jUtil {

	/**
	 * The name's pinyin in upper case (other characters kept as they are), "#" for an empty name.
	 */
	public static String getPinyinFirstToUpperCase(String name) {
		if (name == null || name.length() == 0)
			return "#";
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		// WITHOUT_TONE leaves out the tone digits.
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		for (char c : name.toCharArray()) {
			String[] py = null;
			try {
				// A character with several readings gives several entries and the first is used; a
				// non-Chinese character gives null and is kept upper-cased, so "张a1" becomes
				// "ZHANGA1".
				py = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
				e.printStackTrace();
			}
			sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(Character.toUpperCase(c)));
		}
		return sb.toString();
	}
}
