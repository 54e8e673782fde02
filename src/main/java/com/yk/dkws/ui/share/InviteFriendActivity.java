/*
 * Invitation screen whose text box starts with a fixed invitation message. The "@" button opens
 * FriendsListActivity, and the "@name" it returns is appended to the text. handleMessage turns
 * share results into a status notification through showNotification, and a delayed
 * MSG_CANCEL_NOTIFY message removes that notification again.
 */
package com.yk.dkws.ui.share;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mob.tools.utils.UIHandler;
import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;
import com.yk.dkws.obj.ShareObj;

/**
 * 描述：分享信息
 * @Class InviteFriendActivity
 */
public class InviteFriendActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
	private EditText et_content;
	private final String shareMsg="我正在使用“示例商城”和你分享，这是一款非常实用的购物广场客户端，在这里还可以参加示例广场丰富多彩的活动。";
	private static final int MSG_ACTION_CALLBACK = 1;
	private static final int MSG_CANCEL_NOTIFY = 2;
	private static final int MSG_TOAST = 3;
	private ShareObj shareData;
	
	public InviteFriendActivity() {
		super(R.layout.act_invite_friends);
	}

	@Override
	protected void getData() {
		if(shareData==null){
			shareData=new ShareObj();
		}
	}
	
	@Override
	protected void findView() {
		TextView tv_at=(TextView)findViewById(R.id.tv_at);
		tv_at.setOnClickListener(this);
		
		et_content=(EditText)findViewById(R.id.et_content);
	}

	@Override
	protected void refreshView() {
		et_content.setText(shareMsg);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_at) {
			// onActivityResult accepts a reply only under this request code 2.
			startActivityForResult(new Intent(this, FriendsListActivity.class), 2);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2 && resultCode == RESULT_OK) {
			String content=et_content.getText().toString();
			// The name is appended directly, with no separator before the "@".
			content+=data.getStringExtra("result");
			et_content.setText(content);
		}
	}

	private void showNotification(long cancelTime, final int msgId) {
		try {
			String text = getResources().getString(msgId);
			Context app = getApplicationContext();
			NotificationManager nm = (NotificationManager) app
					.getSystemService(NOTIFICATION_SERVICE);
			// Any notice already posted under this fixed id is removed first, so one status notice
			// stands at a time.
			nm.cancel(165191050);

			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.ic_launcher, text, when);
			PendingIntent pi = PendingIntent.getActivity(app, 0, new Intent(), 0);
			notification.setLatestEventInfo(app, text, text, pi);
			notification.flags = Notification.FLAG_AUTO_CANCEL;	// 点击后自动清除通知
			nm.notify(165191050, notification);

			// With cancelTime 2000 the notice goes about two seconds later: UIHandler delivers
			// MSG_CANCEL_NOTIFY back to handleMessage, which reads the manager from obj and the id
			// from arg1.
			if (cancelTime > 0) {
				Message msg = new Message();
				msg.what = MSG_CANCEL_NOTIFY;
				msg.obj = nm;
				msg.arg1 = 165191050;
				UIHandler.sendMessageDelayed(msg, cancelTime, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void share(String platform){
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
					// arg1 selects the notice: 1 for success, 2 for stopped, 0 for failure.
					case 1: {
						showNotification(2000, R.string.ShareSuccess);
					} break;
					case 2: {
						showNotification(2000,R.string.ShareStop);
					} break;
					case 0: {
						// For code 0, obj must hold the error object; its simple class name picks
						// the client-unavailable message for the two named exceptions, and any
						// other name gives the generic failure.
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
