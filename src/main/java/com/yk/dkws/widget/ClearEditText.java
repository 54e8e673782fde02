package com.yk.dkws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search box of the friends list.
 */
public class ClearEditText extends EditText {

	/**
	 * The two-argument constructor is the one layout inflation calls.
	 */
	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
