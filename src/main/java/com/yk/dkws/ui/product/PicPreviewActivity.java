/*
 * Shows a swipeable gallery of image paths passed in a serialized PicShowObj under the "data"
 * extra, with a row of dot indicators beneath it. getData copies the path list and the start
 * index, and findView binds the pager to a PicPreviewAdapter over that list. refreshView then
 * jumps to the index and builds one dot per image. The shared index field tracks which dot is lit,
 * and leaving by back plays a zoom-out animation.
 */
package com.yk.dkws.ui.product;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;
import com.yk.dkws.adapter.PicPreviewAdapter;
import com.yk.dkws.obj.PicShowObj;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class PicPreviewActivity extends BaseActivity {

	private ViewPager vp_pic;
	private PicPreviewAdapter adapter;
	private PicShowObj data;
	private ArrayList<String> mList;
	/**
	 * Position whose dot is currently selected; it starts at the index from the intent and is
	 * moved by the scroll listener.
	 */
	private int index;
	private LinearLayout ll_dots;

	public PicPreviewActivity() {
		super(R.layout.act_pic_preview);
	}

	@Override
	protected void getData() {
		data = (PicShowObj) getIntent().getSerializableExtra("data");
		// The paths are copied into a new list owned by this activity; getPathlist must not return
		// null, or addAll throws.
		mList = new ArrayList<String>();
		mList.addAll(data.getPathlist());
		index = data.getIndex();
	}

	@Override
	protected void findView() {
		vp_pic = (ViewPager) findViewById(R.id.vp_pic);
		adapter = new PicPreviewAdapter(this, mList);
		vp_pic.setAdapter(adapter);
		vp_pic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// ll_dots is looked up only after this listener is set, which works because scroll
				// callbacks arrive later. The old dot is cleared before index moves, so only one
				// dot stays lit.
				ll_dots.getChildAt(index).setSelected(false);
				index = arg0;
				ll_dots.getChildAt(index).setSelected(true);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		ll_dots = (LinearLayout) findViewById(R.id.ll_dots);
	}

	@Override
	protected void refreshView() {
		vp_pic.setCurrentItem(index);
		addPoint();
		if (mList.size() == 1) {
			ll_dots.setVisibility(View.GONE);
		} else {
			ll_dots.setVisibility(View.VISIBLE);
		}
		// The dots are only added by addPoint just above, so this call must come after it; it also
		// assumes index lies within 0 to mList.size()-1, since getChildAt returns null outside
		// that range.
		ll_dots.getChildAt(index).setSelected(true);
	}

	private void addPoint() {
		// Each dot is a dim24 square with dim4 padding on every side, and all dots share the one
		// LayoutParams object.
		int pad = (int) getResources().getDimension(R.dimen.dim24);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pad, pad);
		for (int i = 0; i < mList.size(); i++) {
			ImageView iv = new ImageView(this);
			int padding = (int) getResources().getDimension(R.dimen.dim4);
			iv.setPadding(padding, padding, padding, padding);
			iv.setLayoutParams(lp);
			iv.setImageResource(R.drawable.selector_img_dot);
			iv.setSelected(false);
			ll_dots.addView(iv);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.zoom_out);
	}
}
