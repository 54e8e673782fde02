/*
 * Supplies a wheel's item views: a view per index that may reuse convertView, an item count, an
 * empty filler view, data-set observer registration, and a stored current item.
 */
package com.handmark.pulltorefresh.library.widget.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

	public View getItem(int index, View convertView, ViewGroup parent);

	public int getItemsCount();

	public View getEmptyItem(View convertView, ViewGroup parent);

	public void registerDataSetObserver(DataSetObserver observer);

	public void unregisterDataSetObserver(DataSetObserver observer);

	public void setCurrentItem(int currentItem);

	public int getCurrentItem();

}
