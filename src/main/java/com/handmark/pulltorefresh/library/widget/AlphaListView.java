/*
 * Builds a composite view in code from a full-size list, a centred letter overlay and a right-hand
 * index bar, added in that order so the later two draw above the list. The adapter goes into the
 * list, and the bar is handed the list and the overlay. The bar reads its letters from the adapter
 * only when notifyDataSetChanged runs. While the bar is dragged, it shows the touched letter in
 * the overlay and scrolls the list.
 */
package com.handmark.pulltorefresh.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 带字母索引的列表
 */
public class AlphaListView extends RelativeLayout {
	private ListView mListView;
	private TextView mShowText;
	private Sliderbar mSliderbar;
	private BaseAdapter adapter;

	public AlphaListView(Context context) {
		super(context);
		init(context);
	}

	public AlphaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AlphaListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context ctx) {
		LayoutParams lp_match = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mListView = new ListView(ctx);
		mListView.setLayoutParams(lp_match);
		this.addView(mListView);

		mShowText = new TextView(ctx);
		mShowText.setTextColor(Color.WHITE);
		mShowText.setTextSize(30);
		mShowText.setBackgroundColor(Color.GRAY);
		// The 100 by 100 size, padding and margins below are raw pixels, not density-scaled.
		LayoutParams lp_wrap = new LayoutParams(100, 100);
		lp_wrap.addRule(CENTER_IN_PARENT);
		mShowText.setPadding(20, 20, 20, 20);
		mShowText.setLayoutParams(lp_wrap);
		mShowText.setGravity(Gravity.CENTER);
		// Hidden until the bar is pressed; the bar shows and hides it during touches.
		mShowText.setVisibility(View.GONE);
		this.addView(mShowText);

		mSliderbar = new Sliderbar(ctx);
		// The bar is 50 pixels wide and spans the height less 20 pixels top and bottom, which sets
		// how tall each letter's touch slot is.
		LayoutParams lp_bar = new LayoutParams(50, LayoutParams.MATCH_PARENT);
		lp_bar.addRule(ALIGN_PARENT_RIGHT);
		lp_bar.setMargins(0, 20, 0, 20);
		mSliderbar.setLayoutParams(lp_bar);
		this.addView(mSliderbar);

	}

	/**
	 * 用于设置按下时指示控件所使用的颜色
	 */
	public void setSliderSelectBackColor(int color) {
		mSliderbar.setSelectColor(color);
	}

	/**
	 * 用于设置按下时指示控件所使用的drawable资源
	 */
	public void setSliderSelectBackRes(int resId) {
		mSliderbar.setSelectRes(resId);
	}

	/**
	 * 必须setAdapter后才能进行后续的一些操作，比如添加新数据和刷新分组
	 */
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		mListView.setAdapter(adapter);

		// Only wires the views; the bar's letters stay empty, and it ignores touches, until
		// notifyDataSetChanged calls updateData.
		mSliderbar.setView(mListView, mShowText);
	}

	/**
	 * 数据有改变后调用此方法，刷新列表和字母索引
	 */
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
		// Both steps are needed: the adapter refresh redraws rows, while updateData re-reads
		// getSections and redraws the letters.
		mSliderbar.updateData();
	}

	/**
	 * 获得ListView以便更方便的操作
	 */
	public ListView getListView() {
		return mListView;
	}

}
