/*
 * Draws section labels taken from a ListView adapter that implements SectionIndexer, each in an
 * equal vertical slot. A touch maps its y to a label, shows the label in the overlay TextView and
 * scrolls the list to that section. setView must run before updateData or any touch, since both
 * use the list and the overlay.
 */
package com.yk.dkws.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;

public class Sliderbar extends View {
	private Paint paint;
	private ListView mListView;
	private TextView mShowCapital;
	private int selectColor;
	/**
	 * -1 means no background resource was set, so a press shows only selectColor.
	 */
	private int selectRes=-1;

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

	public Sliderbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(12);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		selectColor = Color.LTGRAY;
		mIndexList = new ArrayList<String>();
	}

	public void setSelectColor(int colr) {
		selectColor = colr;
	}
	public void setSelectRes(int resId){
		selectRes=resId;
	}

	public void setView(ListView lv, TextView capital) {
		mListView = lv;
		mShowCapital = capital;
	}

	public void updateData() {

		// The cast fails with ClassCastException if the adapter does not implement SectionIndexer;
		// with a null adapter the list is simply left empty.
		mSectionIndexer = (SectionIndexer) mListView.getAdapter();
		mIndexList.clear();
		if (mSectionIndexer != null) {
			Object[] sectionsArr = mSectionIndexer.getSections();
			if (sectionsArr != null) {
				for (int i = 0; i < sectionsArr.length; i++) {
					mIndexList.add(sectionsArr[i].toString());
				}
				invalidate();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float widthCenter = getMeasuredWidth() / 2;
		if (mIndexList == null || mIndexList.isEmpty()) {
		} else {
			// The division is done on ints, so a height of 270 with 26 labels gives 10-pixel slots
			// and leaves 10 pixels unused at the bottom; label i is drawn at baseline (i + 0.5) ×
			// 10.
			float height = getMeasuredHeight() / mIndexList.size();
			for (int i = 0; i < mIndexList.size(); i++) {
				canvas.drawText(String.valueOf(mIndexList.get(i)), widthCenter, (i + 0.5f)
						* height, paint);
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
		// Example: 26 labels, height 260, y 55 gives slot 5; a touch dragged above or below the
		// view is clamped to the first or last label.
		int pressedY = (int) (mIndexList.size() * y / getMeasuredHeight());
		if (pressedY >= mIndexList.size()) {
			pressedY = mIndexList.size() - 1;
		}

		if (pressedY < 0) {
			pressedY = 0;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setBackgroundColor(selectColor);
			if (selectRes!=-1) {
				// A background resource set after the colour replaces it.
				setBackgroundResource(selectRes);
			}
			mShowCapital.setVisibility(View.VISIBLE);
			// 按下时同样定位到对应分组
		case MotionEvent.ACTION_MOVE:
			mShowCapital.setText(String.valueOf(mIndexList.get(pressedY)));
			if (mSectionIndexer == null) {
				mSectionIndexer = (SectionIndexer) mListView.getAdapter();
			}
			// The label's first character is passed as its char code, so "A" asks for section 65;
			// the adapter's getPositionForSection has to read codes, not list indexes.
			int position = mSectionIndexer.getPositionForSection(mIndexList.get(
					pressedY).charAt(0));
			if (position == -1) {
				// With no matching section the list stays where it is, but the touch is still
				// consumed.
				return true;
			}
			mListView.setSelection(position);
			break;
		case MotionEvent.ACTION_UP:
			// ACTION_UP clears the highlight and hides the overlay, then falls through to default.
			setBackgroundColor(Color.TRANSPARENT);
			mShowCapital.setVisibility(View.GONE);
		default:
			break;
		}

		return true;
	}
}
