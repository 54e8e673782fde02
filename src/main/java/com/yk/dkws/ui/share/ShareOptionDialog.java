/*
 * Shows a share-target picker whose buttons each map to a ShareSDK platform name. The chosen name
 * is stored on the ShareObj that came in the intent, and the object is passed on to
 * ShareMsgActivity before this screen closes. Cancel only closes the picker.
 */
package com.yk.dkws.ui.share;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;
import com.yk.dkws.obj.ShareObj;

/** 分享-选择平台 */
public class ShareOptionDialog extends BaseActivity implements View.OnClickListener {

	/**
	 * ShareObj from the intent extra "data". It can be null, so onClick creates an empty one
	 * before setting the platform.
	 */
	private ShareObj    data;
	
	public ShareOptionDialog() {
        super(R.layout.dia_share_choose);
    }
	
	@Override
	protected void getData() {
		// Yields null when the extra is missing. onClick handles that case.
		data = (ShareObj)this.getIntent().getSerializableExtra("data");
	}
	@Override
	protected void findView() {
		Button btn_sina=(Button)findViewById(R.id.btn_sina);
		btn_sina.setOnClickListener(this);
		Button btn_tecent=(Button)findViewById(R.id.btn_tencent);
		btn_tecent.setOnClickListener(this);
		Button btn_wechant=(Button)findViewById(R.id.btn_wechant);
		btn_wechant.setOnClickListener(this);
		Button btn_moments=(Button)findViewById(R.id.btn_wechatmoments);
		btn_moments.setOnClickListener(this);
		Button btn_qzone=(Button)findViewById(R.id.btn_qzone);
		btn_qzone.setOnClickListener(this);
		Button btn_qq=(Button)findViewById(R.id.btn_qq);
		btn_qq.setOnClickListener(this);
		Button btn_email=(Button)findViewById(R.id.btn_email);
		btn_email.setOnClickListener(this);
		Button btn_msg=(Button)findViewById(R.id.btn_shortMsg);
		btn_msg.setOnClickListener(this);
		Button tv_cancel=(Button)findViewById(R.id.btn_cancel);
		tv_cancel.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
		
	}

	@Override
	public void onClick(View v) {
		// An empty name means "no platform chosen". Cancel and any unmatched id leave it empty, so
		// the check below starts nothing.
		String platName = "";
		switch (v.getId()) {
			case R.id.btn_sina:
				platName = SinaWeibo.NAME;
				break;
			case R.id.btn_tencent:
				platName = TencentWeibo.NAME;
				break;
			case R.id.btn_wechant:
				platName = Wechat.NAME;
				break;
			case R.id.btn_wechatmoments:
				platName = WechatMoments.NAME;
				break;
			case R.id.btn_qzone:
				platName = QZone.NAME;
				break;
			case R.id.btn_qq:
				platName = QQ.NAME;
				break;
			case R.id.btn_email:
				platName = Email.NAME;
				break;
			case R.id.btn_shortMsg:
				platName = ShortMessage.NAME;
				break;
			case R.id.btn_cancel:
				
				// After finish() the code still runs on, but platName is empty, so no share screen
				// is launched.
				finish();
				break;
		}
		
		// An empty ShareObj replaces a missing one so that setPlatName below always has a target.
		if(data == null){
			data = new ShareObj();
		}
		
		if(!TextUtils.isEmpty(platName)){
			data.setPlatName(platName);
			// Hands the ShareObj, now tagged with the platform, to ShareMsgActivity, then closes
			// the picker.
			startActivity(ShareMsgActivity.class, data);
			finish();
		}
	}
}
