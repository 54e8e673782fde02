/*
 * Row callback taking the clicked view and position, with an overload adding a type.
 */
package com.yk.dkws.adapter;

import android.view.View;

public interface OnCustomListener {

	public void onCustomerListener(View v, int position);

	public void onCustomerListener(View v, int position, int type);

}
