/*
 * Callback receiving a wheel view with its old and new values.
 */
package com.handmark.pulltorefresh.library.widget.wheel;

public interface OnWheelChangedListener {
	
	public void onChanged(WheelView wheel, int oldValue, int newValue);
}
