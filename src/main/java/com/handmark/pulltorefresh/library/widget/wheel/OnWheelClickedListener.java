/*
 * Callback receiving a wheel view and the index of a clicked item.
 */
package com.handmark.pulltorefresh.library.widget.wheel;

public interface OnWheelClickedListener {

	void onItemClicked(WheelView wheel, int itemIndex);

}
