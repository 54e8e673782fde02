/*
 * Cycles the titles of a MenusObj list inside a TextSwitcher, flipping each new title in with a 3D
 * rotation. A background MeThread sleeps sleep_time, advances the shared index i and posts an
 * empty message. The Handler then switches the text on the thread that created the view and
 * records the entry's url for getUrl. The thread starts on the first non-empty setTextList and is
 * interrupted when the view leaves its window.
 */
package com.yk.dkws.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.yk.dkws.R;
import com.yk.dkws.obj.MenusObj;

import java.util.ArrayList;

/**
 * 使用TextSwitcher将多条文字通过某种方式循环翻转切换显示
 * 
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
	private ArrayList<MenusObj> text_list;
	private Context mContext;
	private float textsize;
	private int padding;
	private MeThread mythread;
	/**
	 * sleep_time is the pause between flips in milliseconds, and wheel_time is the length of each
	 * rotation, so each title shows for about 3 s after its 0.8 s animation.
	 */
	private long sleep_time = 3800;
	private long wheel_time = 800;
	/**
	 * Written by MeThread and read by the Handler on another thread.
	 */
	private int i = 0;
	private boolean isWheeling;
	/**
	 * Stays "" until the first tick, because setTextList shows the first title without setting
	 * url.
	 */
	private String url = "";

	private Rotate3dAnimation mInUp;
	private Rotate3dAnimation mOutUp;
	private Rotate3dAnimation mInDown;
	private Rotate3dAnimation mOutDown;
	/**
	 * A Handler built with no Looper binds to the looper of the thread that creates the view, so
	 * handleMessage runs on that thread and can touch the views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			AutoTextView.this.setClickable(false);
			// next only makes sure the upward animations are installed; the setText below is what
			// starts the flip.
			next(); // 进行动画切换
			// A shorter list set since this tick starts again from its first entry.
			if (i >= text_list.size())
				i = 0;
			if (null != text_list.get(i)) {
				url = text_list.get(i).getUrl();
				setText(text_list.get(i).getTitle());
			} else {
				url = "";
				setText("");
			}
			AutoTextView.this.setClickable(true);
		}
	};

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public AutoTextView(Context context) {
		this(context, null);
	}

	private void init() {
		// getDimension returns pixels, which is why makeView sets the size with COMPLEX_UNIT_PX.
		textsize = mContext.getResources().getDimension(R.dimen.txt30);
		padding = (int) mContext.getResources().getDimension(R.dimen.dim3);
		isWheeling = false;
		text_list = new ArrayList<MenusObj>();
		// setFactory calls makeView straight away to build both child TextViews, so textsize and
		// padding have to be set before this line.
		setFactory(this);
		/**
		 * mInUp,mOutUp能够使轮播向上滚动轮播，如果设置mInDown,mOutDown ,就能够使轮播向下轮播
		 */
		mInUp = createAnim(-90, 0, true, true);
		// The incoming text rotates from -90 to 0 degrees and the outgoing text from 0 to 90; the
		// down pair uses the opposite angles.
		mOutUp = createAnim(0, 90, false, true);
		mInDown = createAnim(90, 0, true, false);
		mOutDown = createAnim(0, -90, false, false);
		setInAnimation(mInUp);
		setOutAnimation(mOutUp);
	}

	/**
	 * A null or empty list only clears isWheeling and leaves text_list and any running thread as
	 * they were.
	 */
	public void setTextList(ArrayList<MenusObj> list) {
		AutoTextView.this.setClickable(false);
		if (null == list || list.isEmpty())
			isWheeling = false;
		else {
			text_list.clear();
			text_list.addAll(list);

			// When a thread is already running it reads the new contents. i is not reset, so with
			// i at 4 and a new list of 3, the next tick wraps i to 0.
			if (mythread == null) {
				setText(list.get(0).getTitle());// 显示第一个
				isWheeling = true;
				mythread = new MeThread(); // 开启线程更新ui
				mythread.start();
			}
		}
	}

	private Rotate3dAnimation createAnim(float start, float end,
			boolean turnIn, boolean turnUp) {
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
				turnIn, turnUp);
		rotation.setDuration(wheel_time);
		// fillAfter false drops the transform when the animation ends.
		rotation.setFillAfter(false);
		rotation.setInterpolator(new AccelerateInterpolator());
		return rotation;
	}

	// 实现ViewFactory中的makeView方法
	public View makeView() {
		TextView t = new TextView(mContext);
		t.setGravity(Gravity.CENTER_VERTICAL);
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);// 设置字体大小
		t.setSingleLine(true);
		t.setMaxLines(1);
		// TruncateAt.valueOf("END") resolves to TruncateAt.END.
		t.setEllipsize(TextUtils.TruncateAt.valueOf("END"));// 内容太多显示省略号
		t.setPadding(padding, padding, padding, padding);
		return t;
	}

	/**
	 * 定义3D旋转动画效果，4个参数分别是旋转开始角度、旋转结束角度、是否转入、是否向上方向
	 */
	class Rotate3dAnimation extends Animation {
		private final float mFromDegrees; // 起始角度
		private final float mToDegrees; // 终止角度
		private float mCenterY; // 中心点Y值
		private float mCenterX; // 中心点X值
		private final boolean mTurnIn; // true表示当前Text转入，false表示转出
		private final boolean mTurnUp; // True表示向上方向，false表示向下方向
		private Camera mCamera;

		public Rotate3dAnimation(float fromDegrees, float toDegrees,
				boolean turnIn, boolean turnUp) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;
			mTurnIn = turnIn;
			mTurnUp = turnUp;
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCamera = new Camera();
			// Animation has no getWidth or getHeight, so these calls read the enclosing
			// AutoTextView's size, using integer division: a height of 41 gives a centre of 20.
			mCenterY = getHeight() / 2;
			mCenterX = getWidth() / 2;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			final float fromDegrees = mFromDegrees;
			// Linear in the interpolated time; the incoming upward animation at time 0.5 gives -90
			// + 90 × 0.5 = -45 degrees.
			final float degrees = fromDegrees + (mToDegrees - mFromDegrees)
					* interpolatedTime;

			final float centerX = mCenterX;
			final float centerY = mCenterY;
			final Camera camera = mCamera;
			final int derection = mTurnUp ? 1 : -1;
			final Matrix matrix = t.getMatrix();
			camera.save();
			// Incoming text slides from -derection × centerY to 0 and outgoing text from 0 to
			// derection × centerY; with centerY 20 and an upward turn, incoming text starts at
			// -20.
			if (mTurnIn) {
				camera.translate(0.0f, derection * mCenterY
						* (interpolatedTime - 1.0f), 0.0f);
			} else {
				camera.translate(0.0f, derection * mCenterY * (interpolatedTime), 0.0f);
			}
			camera.rotateX(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			// The pre and post translations make the rotation pivot on the view's centre rather
			// than its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}

	/**
	 * Only swaps in the downward animation pair; the text does not change until the next setText.
	 */
	public void previous() {
		if (getInAnimation() != mInDown) {
			setInAnimation(mInDown);
		}
		if (getOutAnimation() != mOutDown) {
			setOutAnimation(mOutDown);
		}
	}

	public void next() {
		if (getInAnimation() != mInUp) {
			setInAnimation(mInUp);
		}
		if (getOutAnimation() != mOutUp) {
			setOutAnimation(mOutUp);
		}
	}

	class MeThread extends Thread {

		@Override
		public void run() {
			// An interrupt, as when the view leaves its window, ends the loop.
			while (!isInterrupted()) {
				try {
					sleep(sleep_time);
				} catch (InterruptedException e) {
					return;
				}
				// With an empty list the thread keeps sleeping and posts nothing.
				if (!text_list.isEmpty()) {
					if (i < (text_list.size() - 1)) {
						i++;
					} else {
						// 到达末尾或列表变短后回到第一条
						i = 0;
					}
					mHandler.sendEmptyMessage(0);
				}
			}
		}
	}

	public String getUrl() {
		return url;
	}

	// The next setTextList starts a new thread.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mythread != null) {
			// Interrupting wakes sleep with InterruptedException, which ends run.
			mythread.interrupt();
			mythread = null;
		}
	}
}
