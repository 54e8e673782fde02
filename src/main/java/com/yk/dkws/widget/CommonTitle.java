/*
 * Binds to title-bar views that already exist in an Activity's layout, looked up by id. It wires
 * the left image to finish the activity, shows the divider and applies a white bar with a black
 * title, and its setters then change the text and listeners.
 */
package com.yk.dkws.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yk.dkws.R;

public class CommonTitle {

	private ImageView iv_left;
	private TextView tv_right;
	private TextView tv_title;
	private RelativeLayout rl_title;
	private ImageView im_line;

	/**
	 * The context must be an Activity whose content view is already set and contains these ids;
	 * otherwise the cast fails or a lookup returns null and init throws.
	 */
	public CommonTitle(Context context) {
		this.init((Activity) context);
	}

	private void init(final Activity act) {
		iv_left = (ImageView) act.findViewById(R.id.iv_left);
		im_line = (ImageView) act.findViewById(R.id.im_line);
		iv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (act != null)
					act.finish();
			}
		});
		im_line.setVisibility(View.VISIBLE);
		tv_right = (TextView) act.findViewById(R.id.tv_right);
		tv_title = (TextView) act.findViewById(R.id.tv_title);
		rl_title = (RelativeLayout) act.findViewById(R.id.rl_title);
		setTitleColor("#ffffff");
		tv_title.setTextColor(Color.parseColor("#000000"));

	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setTitle(int stringId) {
		tv_title.setText(stringId);
	}

	public void setTitleColor(String color) {
		// Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
		// for text it cannot parse.
		rl_title.setBackgroundColor(Color.parseColor(color));
	}

	/**
	 * Replaces the default listener that finishes the activity.
	 */
	public void setOnLeftListener(View.OnClickListener listener) {
		iv_left.setOnClickListener(listener);
	}

	public void setOnRightListener(String txt, View.OnClickListener listener) {
		tv_right.setText(txt);
		tv_right.setOnClickListener(listener);
	}

}
