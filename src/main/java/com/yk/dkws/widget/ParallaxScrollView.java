/*
 * Stretches a header image and fades in a title bar, both given through the setters. After
 * setViewsBounds records the image height, pulling down past the top grows the image by half the
 * overscroll, up to a cap, and lifting the finger restores it. Scrolling sets the bar's alpha from
 * the scroll offset over the image height.
 */
package com.yk.dkws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * A scroll view whose header image stretches when the page is pulled past its top, and whose
 * title bar fades in as the page scrolls over the image.
 */
public class ParallaxScrollView extends ScrollView {
	private ImageView mImageView;
	private RelativeLayout mTitle;
	/**
	 * -1 means not recorded. The height is recorded once, so setViewsBounds must run after the
	 * image is laid out; a 0 read earlier leaves stretching off for good.
	 */
	private int mImageHeight = -1;
	private int mMaxHeight = -1;

	public ParallaxScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParallaxImageView(ImageView iv) {
		mImageView = iv;
	}

	public void setRl(RelativeLayout titleBar) {
		mTitle = titleBar;
	}

	/** The image may stretch to its height times ratio. */
	public void setViewsBounds(double ratio) {
		if (mImageView != null && mImageHeight == -1) {
			mImageHeight = mImageView.getHeight();
			// For example, a 300 px image with ratio 1.5 may grow to 450 px.
			mMaxHeight = (int) (mImageHeight * ratio);
		}
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
								   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		if (mImageView != null && mImageHeight > 0 && isTouchEvent && deltaY < 0) {
			ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
			// A downward pull gives a negative deltaY, so subtracting half of it grows the image:
			// 300 px with deltaY -40 becomes 320. The stretch builds from the current height
			// across moves.
			lp.height = Math.min(mMaxHeight, mImageView.getHeight() - deltaY / 2);
			mImageView.setLayoutParams(lp);
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, maxOverScrollY, isTouchEvent);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mTitle != null && mImageView != null && mImageView.getHeight() > 0) {
			// Scrolling 150 px over a 300 px image gives alpha 0.5; from 300 px on, the bar stays
			// opaque.
			mTitle.setAlpha(Math.min(1f, (float) t / mImageView.getHeight()));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && mImageView != null && mImageHeight > 0) {
			ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
			lp.height = mImageHeight;
			mImageView.setLayoutParams(lp);
		}
		return super.onTouchEvent(ev);
	}
}
