/*
 * Turns a ViewPager's pages automatically. startScroll posts a runnable on the main looper that
 * moves to the next page every INTERVAL ms and reschedules itself until stopScroll removes it. A
 * page-change listener keeps the dot row from setOvalLayout marking the selected page.
 */
package com.yk.dkws.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A banner that turns to its next page every few seconds and keeps its dots in step.
 */
public class BannerPager extends ViewPager {
	/**
	 * Milliseconds between turns, and also the delay before the first turn after startScroll.
	 */
	private static final long INTERVAL = 4000;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LinearLayout dots;

	private final Runnable next = new Runnable() {

		@Override
		public void run() {
			if (getAdapter() != null && getAdapter().getCount() > 1) {
				// Wraps past the last page: with 3 pages, 2 becomes (2+1)%3 = 0. With 0 or 1 pages
				// nothing moves, yet the runnable keeps rescheduling.
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
			}
			handler.postDelayed(this, INTERVAL);
		}
	};

	public BannerPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(new SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}
		});
	}

	/** Adds one dot for each of count pages to the layout, drawn with the selector. */
	public void setOvalLayout(Context ctx, LinearLayout layout, int count, int dotSelectorRes) {
		dots = layout;
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(ctx);
			dot.setImageResource(dotSelectorRes);
			dot.setPadding(4, 0, 4, 0);
			layout.addView(dot);
		}
		// Marks the current page's dot at once, because onPageSelected fires only on a later
		// change.
		selectDot(getCurrentItem());
	}

	/**
	 * Dots are matched to pages by child index, so the layout should hold only these dots, one per
	 * page.
	 */
	private void selectDot(int position) {
		if (dots == null)
			return;
		for (int i = 0; i < dots.getChildCount(); i++) {
			dots.getChildAt(i).setSelected(i == position);
		}
	}

	public void startScroll(Context ctx) {
		handler.postDelayed(next, INTERVAL);
	}

	public void stopScroll() {
		handler.removeCallbacks(next);
	}
}
