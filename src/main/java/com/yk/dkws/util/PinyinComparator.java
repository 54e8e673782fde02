/*
 * Sorts FriendObj entries by the first character of getLetter(). Empty letters come first, then
 * letters whose first char is between 65 and 122, then all others. Within the same group, entries
 * are ordered by raw char value.
 */
package com.yk.dkws.util;

import android.text.TextUtils;

import com.yk.dkws.obj.FriendObj;

import java.util.Comparator;

public class PinyinComparator implements Comparator<FriendObj> {

	/**
	 * Example: "" precedes "A", and "#" (35, outside the range) follows "z". "B" against "a"
	 * compares 66 with 97 and returns -1, so uppercase sorts before lowercase.
	 */
	@Override
	public int compare(FriendObj o1, FriendObj o2) {
        if (TextUtils.isEmpty(o1.getLetter())) {
            return TextUtils.isEmpty(o2.getLetter()) ? 0 : -1;
        } else if (TextUtils.isEmpty(o2.getLetter())) {
            return 1;
        } else {
            if (!isNormalType(o1)) {
                if (isNormalType(o2)) {
                    return 1;
                }
            } else {
                if (!isNormalType(o2)) {
                    return -1;
                }
            }
        }
		// Only the first character is compared, so "Ann" and "Al" return 0.
		if (o1.getLetter().charAt(0) > o2.getLetter().charAt(0)) {
			return 1;
		} else if (o1.getLetter().charAt(0) < o2.getLetter().charAt(0)) {
			return -1;
		}

		return 0;
	}

    /**
     * An empty letter counts as normal. The range 65 to 122 also includes the six punctuation
     * characters between 'Z' and 'a'.
     */
    public boolean isNormalType(FriendObj o) {
        boolean isNormal = true;
        if (!TextUtils.isEmpty(o.getLetter())) {
            char ch = o.getLetter().charAt(0);
            // 排除部分特殊排序类型
            if (ch > 122 || ch < 65) {
                isNormal = false;
            }
        }
        return isNormal;
    }

}
