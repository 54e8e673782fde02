/*
 * Draws a vertical column of section labels taken from the list adapter's SectionIndexer and turns
 * touches on it into list jumps. updateData fills the label list, and onDraw spaces the labels
 * evenly over the view height. onTouchEvent maps the touch height to the same slots, shows the
 * label in the shared overlay and selects the section's row. setView must run before updateData or
 * any touch, since both use the list and the overlay.
 */
package com.handmark.pulltorefresh.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 字母索引侧边栏
 */
public class Sliderbar extends View {
	private Paint paint;
	private ListView mListView;
	private TextView mShowCapital;
	private int selectColor;
	/**
	 * -1 means no drawable; when set, it replaces selectColor as the pressed background.
	 */
	private int selectRes = -1;

	private SectionIndexer mSectionIndexer;
	private ArrayList<String> mIndexList;

	public Sliderbar(Context context) {
		super(context);
		init();
	}

	public Sliderbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint("NewApi")
	public Sliderbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(12f);
		paint.setStyle(Style.FILL);
		paint.setTextAlign(Align.CENTER);
		selectColor = Color.LTGRAY;
		mIndexList = new ArrayList<String>();

	}

	public void setSelectColor(int color) {
		selectColor = color;
	}

	public void setSelectRes(int resId) {
		selectRes = resId;
	}

	public void setView(ListView lv, TextView capital) {
		mListView = lv;
		mShowCapital = capital;
	}

	public void updateData() {
		// The cast requires the adapter to implement SectionIndexer; a null adapter leaves the
		// list empty and the bar blank.
		mSectionIndexer = (SectionIndexer) mListView.getAdapter();
		mIndexList.clear();
		if (mSectionIndexer == null)
			return;
		Object[] sectionsArr = mSectionIndexer.getSections();
		if (sectionsArr == null)
			return;
		for (int i = 0; i < sectionsArr.length; i++) {
			mIndexList.add(sectionsArr[i].toString());
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float xPos = getMeasuredWidth() / 2;
		if (mIndexList != null && !mIndexList.isEmpty()) {
			// Slot height is an integer quotient: with 520 pixels and 26 labels each slot is 20,
			// and label i is drawn with its baseline at (i + 0.5) * 20.
			float height = getMeasuredHeight() / mIndexList.size();
			for (int i = 0; i < mIndexList.size(); i++) {
				float yPos = (i + 0.5f) * height;
				canvas.drawText(String.valueOf(mIndexList.get(i)), xPos, yPos, paint);
			}
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		if (mIndexList == null || mIndexList.isEmpty()) {
			return false;
		}
		float y = event.getY();
		// Maps the touch to a slot the same way onDraw lays them out, e.g. 26 labels, height 520
		// and y 100 give slot 5; dragging above or below the bar is clamped to the first or last
		// label.
		int idx = (int) (mIndexList.size() * y / getMeasuredHeight());
		if (idx >= mIndexList.size())
			idx = mIndexList.size() - 1;
		if (idx < 0)
			idx = 0;

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// The drawable, when set, overrides the colour just applied.
			setBackgroundColor(selectColor);
			if (selectRes != -1) {
				setBackgroundResource(selectRes);
			}
			mShowCapital.setVisibility(View.VISIBLE);
			// 按下时同样定位到对应分组
		case MotionEvent.ACTION_MOVE:
			mShowCapital.setText(String.valueOf(mIndexList.get(idx)));
			if (mSectionIndexer == null) {
				mSectionIndexer = (SectionIndexer) mListView.getAdapter();
			}
			// The label's first character, widened to its int code, is passed as the section
			// argument; a -1 result leaves the list where it is but still consumes the touch.
			int position = mSectionIndexer.getPositionForSection(mIndexList.get(idx).charAt(0));
			if (position == -1) {
				return true;
			}
			mListView.setSelection(position);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting or cancelling restores a transparent background, which also replaces any
			// selectRes drawable, and hides the overlay.
			setBackgroundColor(Color.TRANSPARENT);
			mShowCapital.setVisibility(View.GONE);
			break;
		default:
			break;

		}

		return true;
	}
}
