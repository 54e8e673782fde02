/*
 * Stacks a full-size ListView, a centred letter overlay that starts hidden, and a Sliderbar index
 * strip pinned to the right edge. setAdapter hands the list and the overlay to the bar, and
 * notifyDataSetChanged refreshes both the adapter and the bar's letters. The adapter has to
 * implement SectionIndexer, because the bar casts it to that type.
 */
package com.yk.dkws.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AlphaListView extends RelativeLayout {
	private Sliderbar mSliderbar;
	private ListView mListView;
	private TextView mShowText;
	private BaseAdapter adapter;

	public AlphaListView(Context context) {
		super(context);
		init(context);
	}

	public AlphaListView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		init(mContext);
	}

	public AlphaListView(Context mContext, AttributeSet attrs, int defStyle) {
		super(mContext, attrs, defStyle);
		init(mContext);
	}

	/**
	 * Children are added in the order list, overlay, bar, so later ones draw over earlier ones:
	 * the overlay covers the list, and the bar stays on top and keeps receiving touches.
	 */
	private void init(Context ctx) {
		LayoutParams lp_match = new LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mListView = new ListView(ctx);
		mListView.setLayoutParams(lp_match);
		this.addView(mListView);

		mShowText = new TextView(ctx);
		mShowText.setTextColor(Color.WHITE);
		mShowText.setTextSize(30);
		mShowText.setBackgroundColor(Color.GRAY);
		// These sizes are raw pixels, not dp, so the 100 by 100 box and the 50-wide bar look
		// smaller on dense screens.
		LayoutParams lp_wrap = new LayoutParams(100, 100);
		lp_wrap.addRule(CENTER_IN_PARENT);
		mShowText.setPadding(20, 20, 20, 20);
		mShowText.setLayoutParams(lp_wrap);
		mShowText.setGravity(Gravity.CENTER);
		mShowText.setVisibility(View.GONE);
		this.addView(mShowText);

		mSliderbar = new Sliderbar(ctx);
		LayoutParams lp_bar = new LayoutParams(50, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		lp_bar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp_bar.setMargins(0, 20, 0, 20);
		mSliderbar.setLayoutParams(lp_bar);
		this.addView(mSliderbar);
	}

	public void setSliderSelectBackColor(int color) {
		mSliderbar.setSelectColor(color);
	}

	public void setSliderSelectBackRes(int resId) {
		mSliderbar.setSelectRes(resId);
	}

	/**
	 * The bar shows no letters until notifyDataSetChanged calls updateData, so call it after
	 * setAdapter.
	 */
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		mListView.setAdapter(adapter);
		mSliderbar.setView(mListView, mShowText);
	}

	/**
	 * Calling this before setAdapter leaves adapter null and throws a NullPointerException.
	 */
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
		mSliderbar.updateData();

	}

	public ListView getListView() {
		return mListView;
	}

}
