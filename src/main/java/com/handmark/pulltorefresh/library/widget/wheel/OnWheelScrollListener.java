/*
 * Callback pair for when a wheel view starts and finishes scrolling.
 */
package com.handmark.pulltorefresh.library.widget.wheel;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);

}
