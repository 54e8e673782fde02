package com.handmark.pulltorefresh.library.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel whose changes, clicks and scrolling the wheel listeners receive.
 */
public class WheelView extends View {

	/**
	 * This two-argument constructor is the one used when the view is inflated from a layout.
	 */
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
