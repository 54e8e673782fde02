/*
 * Shares a ShareObj to Sina Weibo, QZone or WeChat Moments without showing a picker. Each public
 * Share method can store a ShareSuccessListener and passes a platform name to toShare. toShare
 * rejects empty content with a toast and otherwise calls share(), which builds the params for that
 * platform. ShareSDK results arrive through this class as PlatformActionListener and are posted
 * via UIHandler to handleMessage, which toasts the outcome and, on success only, calls the
 * listener.
 */
package com.yk.dkws.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.yk.dkws.R;
import com.yk.dkws.obj.ShareObj;

import java.util.HashMap;

public class ShareUnshow implements Handler.Callback, PlatformActionListener {

	/**
	 * msg.what values that route messages in handleMessage.
	 */
	private static final int        MSG_ACTION_CALLBACK = 1;
	private static final int        MSG_CANCEL_NOTIFY = 2;
	private static final int        MSG_TOAST = 3;
	private ShareObj                mShareData;
	private Context                 mContext;
	/**
	 * Replaced by each listener-taking Share method. The no-argument ShareSina leaves any earlier
	 * listener in place.
	 */
	private ShareSuccessListener    listener;
	/**
	 * Created once and reused, so a new text replaces the old one.
	 */
	protected Toast                 mToast;
	
	public ShareUnshow(ShareObj data,Context cont) {
		mShareData = data;
		mContext=cont;
	}
	public void ShareSina() {
		 String platName = SinaWeibo.NAME;
		toShare(platName);
	}
	public void ShareSina(ShareSuccessListener listener) {
		this.listener=listener;
		 String platName = SinaWeibo.NAME;
	    toShare(platName);
	}
	public void ShareQzone(ShareSuccessListener listener) {
		this.listener=listener;
		 String platName = QZone.NAME;
	    toShare(platName);
	}
	public void ShareWechat(ShareSuccessListener listener) {
		this.listener=listener;
		 String platName = WechatMoments.NAME;
	    toShare(platName);
	}
	/**
	 * Tags mShareData with the platform, then either toasts EmptyShare or shares.
	 */
	private void toShare(String platName) {
		// A null ShareObj is replaced so that setPlatName has a target.
		if(mShareData == null) {
			mShareData = new ShareObj();
		}
		if(!TextUtils.isEmpty(platName)) {
			mShareData.setPlatName(platName);
			// Empty content stops the share with a toast, and no SDK call is made.
			if(TextUtils.isEmpty(mShareData.getContent())){
				showToast(mContext.getResources().getString(R.string.EmptyShare));
			}else{
				share();
			}
		}
	}
	public void showToast(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			if (mToast == null) {
				mToast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
			}
			mToast.setText(msg);
			mToast.show();
		}
	}
	/**
	 * 显示一个状态栏Notification，cancelTime毫秒后自动消失
	 * @param cancelTime 0 表示不自动消失
	 * @param stringId 通知文字的资源id
	 */
	private void showNotification(long cancelTime, int stringId) {
		try {
			String text = mContext.getResources().getString(stringId);
			Context app = mContext;
			NotificationManager nm = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
			// A fixed id means nm.cancel(id) removes any earlier notification first, so at most
			// one is shown.
			final int id = 165191050;
			nm.cancel(id);

			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.ic_launcher, text, when);

			Intent notificationIntent = new Intent();
			PendingIntent contentIntent = PendingIntent.getActivity(
					app, 0, notificationIntent, 0);
			notification.setLatestEventInfo(app, text, text, contentIntent);
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			nm.notify(id, notification);

			// Example: 3000 posts MSG_CANCEL_NOTIFY carrying nm and id, and handleMessage removes
			// the notification about 3 s later. 0 or less leaves it until the user taps it
			// (FLAG_AUTO_CANCEL).
			if (cancelTime > 0) {
				// 一定时间后取消Notification
				Message msg = new Message();
				msg.what = MSG_CANCEL_NOTIFY;
				msg.obj = nm;
				msg.arg1 = id;
				UIHandler.sendMessageDelayed(msg, cancelTime, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** 显示分享 */
	private void share() {
		// The SDK is initialised before the platform lookup on every share.
		ShareSDK.initSDK(mContext);
		Platform plat = ShareSDK.getPlatform(mContext, mShareData.getPlatName());
		plat.setPlatformActionListener(this); // 设置分享事件回调
		// The platform name selects the param builder. A name outside these three reaches no
		// plat.share call.
		if (SinaWeibo.NAME.equals(mShareData.getPlatName())) {
			// 新浪微博分享
			SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			sp.setShareType(7);
			sp.setText(mShareData.getContent());
			sp.setImageUrl(mShareData.getImageUrl());

			plat.SSOSetting(true);
			plat.share(sp);
		}else if (QZone.NAME.equals(mShareData.getPlatName())) {
			//QQ空间分享
			QZone.ShareParams qzoneSp = new QZone.ShareParams();
			qzoneSp.setShareType(Platform.SHARE_WEBPAGE);
			qzoneSp.setText(mShareData.getContent());
			qzoneSp.setTitle(mShareData.getContent());
			// The same URL also serves as the title link and the site link.
			qzoneSp.setUrl(mShareData.getUrl());
			qzoneSp.setTitleUrl(mShareData.getUrl());
			qzoneSp.setImageUrl(mShareData.getImageUrl());
			qzoneSp.setSite(mContext.getResources().getString(R.string.app_name));
			qzoneSp.setSiteUrl(mShareData.getUrl());
			plat.share(qzoneSp);
		}else if (WechatMoments.NAME.equals(mShareData.getPlatName())){
			//微信朋友圈分享
			WechatMoments.ShareParams momentsSp = new WechatMoments.ShareParams();
			// WechatMoments params are set through public fields rather than setters.
			momentsSp.shareType = Platform.SHARE_WEBPAGE;
			momentsSp.imageUrl = mShareData.getImageUrl();
			momentsSp.text = mShareData.getContent();
			momentsSp.url = mShareData.getUrl();
			momentsSp.title = mShareData.getContent();
			plat.share(momentsSp);
		}
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		// arg1 encodes the outcome (1 complete, 2 cancel, 0 error) and arg2 holds the SDK action.
		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);

	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> data) {
		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = data;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();

		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = 0;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);

		ShareSDK.logDemoEvent(4, platform);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// msg.what selects the message kind, and arg1 then gives the share outcome.
		switch (msg.what) {
		case MSG_ACTION_CALLBACK:{
			switch (msg.arg1) {
			case 1:
				showToast("分享成功");
				// The listener runs only on success. Cancel and error just toast.
				if(listener !=null){
					listener.ShareSuccess();
				}
				break;
			case 2:
				showToast("分享取消");
				break;
			case 0:
				showToast("分享失败");
				break;
			}
			break;
		}
		
		case MSG_CANCEL_NOTIFY:{
			// The manager and id were packed into the message by showNotification.
			NotificationManager nm = (NotificationManager) msg.obj;
			if (nm != null) {
				nm.cancel(msg.arg1);
			}
			break;
		}
		
		case MSG_TOAST:{
			showToast(String.valueOf(msg.obj));
		}
		}
		// Returns false for every message.
		return false;
	}

}
