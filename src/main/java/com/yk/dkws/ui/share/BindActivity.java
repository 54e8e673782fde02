/*
 * Account binding screen for three sharing platforms, where each icon's selected state mirrors
 * whether ShareSDK holds a valid login for that platform. Tapping a bound icon removes its account
 * at once; tapping an unbound one starts authorization. Success refreshes the icons on mHandler's
 * thread, and error or cancel becomes a toast through mHandler.
 */
package com.yk.dkws.ui.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import java.util.HashMap;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;

/**
 * 描述：第三方账号绑定
 * @Class BindActivity
 */
public class BindActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_sina, iv_tencent, iv_qzone;
    /**
     * These codes travel in Message.arg1, not in what, because mHandler switches on arg1.
     */
    private static final int MSG_BIND_FAIL=2;
    private static final int MSG_BIND_STOP=3;

	public BindActivity() {
		super(R.layout.act_bind);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void findView() {
		iv_sina = (ImageView) findViewById(R.id.iv_sina);
		iv_sina.setOnClickListener(this);
		iv_tencent = (ImageView) findViewById(R.id.iv_tencent);
		iv_tencent.setOnClickListener(this);
		iv_qzone = (ImageView) findViewById(R.id.iv_qzone);
		iv_qzone.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
		// Read again after each bind or unbind, so the icons follow ShareSDK's stored state after
		// every change.
		getSinaState();
		getTencentState();
		getQzoneState();
	}
	
	private void getSinaState(){
		iv_sina.setSelected(ShareSDK.getPlatform(this, SinaWeibo.NAME).isValid());
	}
	private void getTencentState(){
		iv_tencent.setSelected(ShareSDK.getPlatform(this, TencentWeibo.NAME).isValid());
	}
	private void getQzoneState(){
		iv_qzone.setSelected(ShareSDK.getPlatform(this, QZone.NAME).isValid());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_sina:
			bind(SinaWeibo.NAME);
			break;
		case R.id.iv_tencent:
			bind(TencentWeibo.NAME);
			break;
		case R.id.iv_qzone:
			bind(QZone.NAME);
			break;
		}
	}

	/** Unbinds a bound account, or signs in to bind one; the answer comes back through mHandler. */
	private void bind(String platName) {
		Platform plat = ShareSDK.getPlatform(this, platName);
		// Tapping a bound platform removes its stored account and refreshes without asking the
		// user to confirm.
		if (plat.isValid()) {
			plat.removeAccount();
			refreshView();
			return;
		}
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				// post() runs refreshView on the thread that created mHandler, the main thread,
				// where view changes must happen, whatever thread ShareSDK calls back on.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						refreshView();
					}
				});
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				Message msg = new Message();
				msg.arg1 = MSG_BIND_FAIL;
				mHandler.sendMessage(msg);
			}

			@Override
			public void onCancel(Platform platform, int action) {
				Message msg = new Message();
				msg.arg1 = MSG_BIND_STOP;
				mHandler.sendMessage(msg);
			}
		});
		// The listener is set before authorize(), so the outcome of this request reaches it.
		plat.authorize();
	}

    /**
     * Built with the activity on the main thread; a message with any other arg1, such as the
     * default 0, is ignored.
     */
    private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case MSG_BIND_FAIL:
				showToast(getResources().getString(R.string.BindFail));
				break;
			case MSG_BIND_STOP:
				showToast(getResources().getString(R.string.BindStop));
				break;
			}
        }
    };

}
