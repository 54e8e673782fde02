package com.yk.dkws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the home page's footer.
 */
public class AdWebView extends WebView {

	/**
	 * The two-argument constructor is the one layout inflation calls.
	 */
	public AdWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
