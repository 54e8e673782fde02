/*
 * Shows the About screen: a "关于" title bar, and a line made of the app name, " v", and the version
 * DeviceUtil reports.
 */
package com.yk.dkws.ui.setting;

import android.widget.TextView;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.widget.CommonTitle;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends BaseActivity {
	private TextView tv_version;

	public AboutActivity() {
		super(R.layout.frag_about);
	}

	@Override
	protected void getData() {
	}

	@Override
	protected void findView() {
		tv_version = (TextView) findViewById(R.id.tv_version);
	}

	@Override
	protected void refreshView() {
		// The title object is not kept; setting its text is its only use here.
		CommonTitle title = new CommonTitle(this);
		title.setTitle("关于");
		tv_version.setText(getResString(R.string.app_name) + " v" + DeviceUtil.getVersion(this));
	}
}
