/*
 * Shows a dialog of platform buttons that shares a ShareObj straight through ShareSDK as a web
 * page. newInstance puts the object into the fragment arguments, and onCreate reads it back.
 * onAttach keeps the Activity that ShareSDK and the toasts need. A platform tap shows a "sharing"
 * toast, dismisses the dialog and calls share(). share() builds the params and registers a
 * listener whose callbacks go through reply() and UIHandler to handleMessage, which shows the
 * outcome as a toast.
 */
package com.yk.dkws.ui.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.yk.dkws.R;
import com.yk.dkws.obj.ShareObj;

import java.util.HashMap;

public class SharePlatformFragment extends DialogFragment implements View.OnClickListener, Handler.Callback {

	private ShareObj        shareData;
	/**
	 * Fallback link, used when the ShareObj has no URL.
	 */
	private final String    SHARE_URL  = "http://www.baidu.com";
    /**
     * Outcome codes carried in Message.arg1 from the share listener to handleMessage.
     */
    private final int       COMPLETE   = 1;
    private final int       ERROR      = 2;
    private final int       CANCEL     = 3;
    /**
     * One Toast is reused, so a new message replaces the text on screen instead of queueing behind
     * it.
     */
    private Toast           mToast;
    /**
     * Set in onAttach. It is the Context for ShareSDK.getPlatform and showToast, including results
     * that arrive after dismiss().
     */
    private Activity        mActivity;
	
	/**
	 * The ShareObj is passed through the arguments Bundle so that onCreate can read it under the
	 * key "share".
	 */
	public static SharePlatformFragment newInstance(ShareObj share) {
        SharePlatformFragment f = new SharePlatformFragment();

        Bundle args = new Bundle();
        args.putSerializable("share", share);
        f.setArguments(args);

        return f;
    }
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyles);
		// Reads back the object stored by newInstance under the same key.
		shareData = (ShareObj)getArguments().getSerializable("share");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_share_platform, container, false);
		
		Button btn_sina=(Button)v.findViewById(R.id.btn_sina);
		btn_sina.setOnClickListener(this);
		Button btn_tecent=(Button)v.findViewById(R.id.btn_tencent);
		btn_tecent.setOnClickListener(this);
		Button btn_wechant=(Button)v.findViewById(R.id.btn_wechant);
		btn_wechant.setOnClickListener(this);
		Button btn_moments=(Button)v.findViewById(R.id.btn_wechatmoments);
		btn_moments.setOnClickListener(this);
		Button btn_qzone=(Button)v.findViewById(R.id.btn_qzone);
		btn_qzone.setOnClickListener(this);
		Button btn_qq=(Button)v.findViewById(R.id.btn_qq);
		btn_qq.setOnClickListener(this);
		Button btn_email=(Button)v.findViewById(R.id.btn_email);
		btn_email.setOnClickListener(this);
		Button btn_msg=(Button)v.findViewById(R.id.btn_shortMsg);
		btn_msg.setOnClickListener(this);
		Button tv_cancel=(Button)v.findViewById(R.id.btn_cancel);
		tv_cancel.setOnClickListener(this);
		
		return v;
	}

	@Override
	public void onClick(View v) {
		// Every platform button first toasts and closes the dialog. The share and its result toast
		// then run with the dialog already gone.
		if (v.getId()!=R.id.btn_cancel) {
			showToast(R.string.Sharing);
			this.dismiss();
		}
		
		switch (v.getId()) {
			case R.id.btn_sina:
				shareSina();
				break;
			case R.id.btn_tencent:
				shareTencent();
				break;
			case R.id.btn_wechant:
				shareWechat();
				break;
			case R.id.btn_wechatmoments:
				shareMoments();
				break;
			case R.id.btn_qzone:
				shareQZone();
				break;
			case R.id.btn_qq:
				shareQQ();
				break;
			case R.id.btn_shortMsg:
				shareMsg();
				break;
			case R.id.btn_email:
				shareEmail();
				break;
			case R.id.btn_cancel:
				// Cancel only closes the dialog and starts no share.
				SharePlatformFragment.this.dismiss();
				break;
		}
	}

	/** 微博 **/
	private void shareSina() {
		share(SinaWeibo.NAME);
	}
	
	/** 腾讯微博 **/
	private void shareTencent() {
		share(TencentWeibo.NAME);
	}
	
	/** 微信好友 **/
	private void shareWechat() {
		share(Wechat.NAME);
	}
	
	/** 微信朋友圈 **/
	private void shareMoments() {
		share(WechatMoments.NAME);
	}
	
	/** QQ **/
	private void shareQQ() {
		share(QQ.NAME);
	}
	
	/** QQ空间 **/
	private void shareQZone() {
		share(QZone.NAME);
	}
	
	private void shareMsg() {
		share(ShortMessage.NAME);
	}
	
	private void shareEmail() {
		share(Email.NAME);
	}

	/** Shares shareData there; the answer comes back to handleMessage through UIHandler. */
	private void share(String platName) {
		// Title and text both take the ShareObj content, and the share type is always a web page.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(shareData.getContent());
		sp.setText(shareData.getContent());
		// A null or empty URL falls back to SHARE_URL.
		sp.setUrl(TextUtils.isEmpty(shareData.getUrl()) ? SHARE_URL : shareData.getUrl());
		sp.setImageUrl(shareData.getImageUrl());
		Platform plat = ShareSDK.getPlatform(mActivity, platName);
		// Each callback only forwards its outcome through reply(). handleMessage, not this
		// listener, shows the toast.
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				reply(COMPLETE, null);
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				reply(ERROR, t);
			}

			@Override
			public void onCancel(Platform platform, int action) {
				reply(CANCEL, null);
			}
		});
		plat.share(sp);
	}

	/**
	 * Puts the outcome code in arg1 and the Throwable, if any, in obj. UIHandler then delivers the
	 * message to this class's handleMessage.
	 */
	private void reply(int result, Object obj) {
		Message msg = new Message();
		msg.arg1 = result;
		msg.obj = obj;
		UIHandler.sendMessage(msg, this);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Switches on arg1, which holds the code set by reply(), not on msg.what.
		switch (msg.arg1) {
			case COMPLETE: {
				showToast(R.string.ShareSuccess);
			}
			break;
			case ERROR: {
				// 根据异常类型区分客户端不可用的情况
				String expName = msg.obj.getClass().getSimpleName();
				if ("WechatClientNotExistException".equals(expName)
						|| "WechatTimelineNotSupportedException".equals(expName)) {
					showToast(R.string.wechat_client_inavailable);
				} else if ("QQClientNotExistException".equals(expName)) {
					showToast(R.string.qq_client_inavailable);
				} else {
					showToast(R.string.ShareFail);
				}
			}
			break;
			case CANCEL: {
				showToast(R.string.ShareStop);
			}
			break;
		}
		// Returns false after every message.
		return false;
	}
	
	/**
	 * Looks up the string through mActivity. An empty string shows nothing.
	 */
	protected void showToast(int resId) {
		String msg = mActivity.getResources().getString(resId);
		if (!TextUtils.isEmpty(msg)) {
			if (mToast == null) {
				mToast = Toast.makeText(mActivity, "", Toast.LENGTH_LONG);
			}
			mToast.setText(msg);
			mToast.show();
		}
	}
}
