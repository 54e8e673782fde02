/*
 * Share screen driven by the ShareObj passed in the "data" extra, or by an empty one, which
 * supplies the editable text, the link, the image and the target platform name. The share button
 * stores the trimmed text back into shareData and, if it is not empty, sends it through ShareSDK
 * as a webpage share. The platform listener reports completion, error or cancel through reply, and
 * UIHandler delivers that to handleMessage. handleMessage shows a status notification and
 * schedules its removal two seconds later.
 */
package com.yk.dkws.ui.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;
import com.yk.dkws.obj.ShareObj;

/**
 * 描述：分享信息
 * @Class ShareMsgActivity
 */
public class ShareMsgActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
	private EditText et_share;
	private ShareObj shareData;
	private static final int MSG_ACTION_CALLBACK = 1;
	private static final int MSG_CANCEL_NOTIFY = 2;
	private static final int MSG_TOAST = 3;
	
	public ShareMsgActivity() {
		super(R.layout.act_share_content);
	}

	@Override
	protected void getData() {
		// A missing extra yields null here, and the empty ShareObj that replaces it gives later
		// getters an object to call.
		shareData=(ShareObj)getIntent().getSerializableExtra("data");
		if(shareData==null){
			shareData=new ShareObj();
		}
	}
	
	@Override
	protected void findView() {
		TextView tv_share=(TextView)findViewById(R.id.tv_share);
		tv_share.setOnClickListener(this);
		
		et_share=(EditText)findViewById(R.id.et_content);
	}

	@Override
	protected void refreshView() {
		et_share.setText(shareData.getContent());
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_share:
			// The text is trimmed, so text of only spaces counts as empty and is refused with a
			// toast.
			shareData.setContent(et_share.getText().toString().trim());
			if(TextUtils.isEmpty(shareData.getContent())){
				showToast(getResources().getString(R.string.EmptyShare));
			}else{
				share();;
			}
			break;
		}
	}

	private void showNotification(long cancelTime, final int msgId) {
		try {
			String text = getResources().getString(msgId);
			Context app = getApplicationContext();
			NotificationManager nm = (NotificationManager) app
					.getSystemService(NOTIFICATION_SERVICE);
			// The previous notice under the same fixed id is cancelled first, so one status notice
			// stays visible at a time.
			nm.cancel(165191050);

			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.ic_launcher, text, when);
			PendingIntent pi = PendingIntent.getActivity(app, 0, new Intent(), 0);
			notification.setLatestEventInfo(app, text, text, pi);
			notification.flags = Notification.FLAG_AUTO_CANCEL;	// 点击后自动清除通知
			nm.notify(165191050, notification);

			if (cancelTime > 0) {
				Message msg = new Message();
				msg.what = MSG_CANCEL_NOTIFY;
				msg.obj = nm;
				msg.arg1 = 165191050;
				// handleMessage later receives MSG_CANCEL_NOTIFY and cancels the id in arg1
				// through the manager in obj; 2000 ms leaves the notice up about two seconds.
				UIHandler.sendMessageDelayed(msg, cancelTime, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void share(){
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		// The same content fills both the title and the text, and the URL and image come unchanged
		// from shareData.
		sp.setTitle(shareData.getContent());
		sp.setText(shareData.getContent());
		sp.setUrl(shareData.getUrl());
		sp.setImageUrl(shareData.getImageUrl());
		// The target platform is the one named in shareData, not one chosen on this screen.
		Platform plat = ShareSDK.getPlatform(this, shareData.getPlatName());
		plat.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				reply(1, null);
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				reply(0, t);
			}

			@Override
			public void onCancel(Platform platform, int action) {
				reply(2, null);
			}
		});
		// The listener is attached before share(), so this request's outcome reaches it.
		plat.share(sp);
	}

	/**
	 * Packs the outcome into an MSG_ACTION_CALLBACK message: arg1 is 1 for completed, 0 for error
	 * with the Throwable in obj, or 2 for cancelled.
	 */
	private void reply(int result, Object obj) {
		Message msg = new Message();
		msg.what = MSG_ACTION_CALLBACK;
		msg.arg1 = result;
		msg.obj = obj;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
			// 报错吐司
			case MSG_TOAST: {
				String text = String.valueOf(msg.obj);
				showToast(text);
			} break;
			// 分享结果回调
			case MSG_ACTION_CALLBACK: {
				switch (msg.arg1) {
					case 1: {
						showNotification(2000, R.string.ShareSuccess);
					} break;
					case 2: {
						showNotification(2000,R.string.ShareStop);
					} break;
					case 0: {
						// obj here is the Throwable from onError; its simple class name picks the
						// client-unavailable message for the two named exceptions, and any other
						// name gives the generic failure.
						String expName = msg.obj.getClass().getSimpleName();
						if ("WechatClientNotExistException".equals(expName)	|| "WechatTimelineNotSupportedException".equals(expName)) {
						showNotification(2000, R.string.wechat_client_inavailable);
						} else {
							showNotification(2000,R.string.ShareFail);
						}
					} break;
				}
			} break;
			// 取消通知
			case MSG_CANCEL_NOTIFY: {
				NotificationManager nm = (NotificationManager) msg.obj;
				if (nm != null) {
					nm.cancel(msg.arg1);
				}
			} break;
		}
		return false;
	}
}
