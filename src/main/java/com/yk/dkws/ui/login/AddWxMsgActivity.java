/*
 * Completes an account after a WeChat login, using the WeChat profile passed in the intent extra
 * "data". By default the screen registers a new user with phone, SMS code and password
 * (WX_REGISTER). If a code or register request fails with is_succ "-1", a dialog offers to switch
 * to binding an existing account (WX_BIND), which hides the code row. The isBind flag holds the
 * current mode, and both the back key and the title's left button leave bind mode before they
 * close the screen. On success the user is saved, the user id becomes the JPush alias,
 * "user_register" and "user_state" broadcasts are sent, and the screen closes after 500 ms.
 */
package com.yk.dkws.ui.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.obj.WxInfoObj;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.CommonTitle;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 绑定/补全
 * 
 */
public class AddWxMsgActivity extends BaseInteractActivity implements
		View.OnClickListener {
	/**
	 * Read in getData and dereferenced right away, so the "data" extra must be present.
	 */
	private WxInfoObj wx_info;
	private EditText et_phone, et_code, et_pswd;
	private TextView tv_getcode, tv_ok;
	private ImageView iv_show_pswd, iv_check;
	private CommonTitle title;
	private TimeCount timer;
	private LinearLayout ll_code;

	/**
	 * mobile, password and mobile_code are refreshed from the fields by checkInfo before every
	 * request. The other three come from wx_info.
	 */
	private String mobile = "", password = "", mobile_code = "", open_id,
			nickname, head_img;

	/**
	 * false means register mode with the code row shown; true means bind mode. It is set only by
	 * the dialog and cleared by back or the title's left button.
	 */
	private boolean isBind = false;

	public AddWxMsgActivity() {
		super(R.layout.act_addwxmsg);
	}

	@Override
	protected void getData() {
		wx_info = (WxInfoObj) getIntent().getSerializableExtra("data");
		open_id = wx_info.getOpenid();
		nickname = wx_info.getNickname();
		head_img = wx_info.getHeadimgurl();
	}

	/** 获取验证码 **/
	private void getCode() {
		// The code response body is not read, so it is parsed as a plain Object.
		Type t = new TypeToken<Object>() {
		}.getType();
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, t,
				InterfaceFinals.GET_CODE_NO_NUM);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		task.execute(params);
	}

	/** 非绑定用户补全 **/
	private void addInfo() {
		Type t = new TypeToken<UserObj>() {
		}.getType();
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, t,
				InterfaceFinals.WX_REGISTER);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("mobile_code", mobile_code);
		params.put("open_id", open_id);
		params.put("nickname", nickname);
		params.put("head_img", head_img);
		task.execute(params);
	}

	/** 普通用户绑定 **/
	private void BindUser() {
		Type t = new TypeToken<UserObj>() {
		}.getType();
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, t,
				InterfaceFinals.WX_BIND);
		HashMap<String, String> params = new HashMap<String, String>();
		// Binding sends the phone as "username" and sends no SMS code.
		params.put("username", mobile);
		params.put("password", password);
		params.put("open_id", open_id);
		params.put("nickname", nickname);
		params.put("head_img", head_img);
		task.execute(params);
	}

	@Override
	protected void findView() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pswd = (EditText) findViewById(R.id.et_pswd);
		tv_getcode = (TextView) findViewById(R.id.tv_getcode);
		tv_getcode.setOnClickListener(this);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(this);
		iv_show_pswd = (ImageView) findViewById(R.id.iv_show_pswd);
		iv_show_pswd.setOnClickListener(this);
		iv_check = (ImageView) findViewById(R.id.iv_check);
		ll_code = (LinearLayout) findViewById(R.id.ll_code);

		// A 60-second countdown with 1-second ticks, started only after the code request succeeds.
		timer = new TimeCount(60000, 1000);
	}

	@Override
	protected void refreshView() {
		title = new CommonTitle(this);
		title.setTitle("补全用户信息");
		String color = PrefUtil.getStringPreferences(this, "title_color");
		title.setTitleColor(color);
		// Behaves the same as onBackPressed: the first press leaves bind mode, and only a press in
		// register mode closes the screen.
		title.setOnLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isBind) {
					ll_code.setVisibility(View.VISIBLE);
					title.setTitle("补全用户信息");
					tv_ok.setText("提交");
					isBind = false;
				} else {
					HideFinish();
				}
			}
		});
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case GET_CODE_NO_NUM:
			showToast("验证码已发送到您的手机!");
			// The button stays selected and unclickable until TimeCount.onFinish restores it.
			tv_getcode.setSelected(true);
			tv_getcode.setClickable(false);
			timer.start();
			break;
		case WX_REGISTER:
		case WX_BIND:
			UserObj user = (UserObj) res.getDatas();
			// The entered password and login type "wx" are stored on the returned user before it
			// is saved.
			user.setPswd(password);
			user.setLogin_type("wx");
			setUserData(user);
			JPushInterface.setAliasAndTags(this, user.getUser_id(), null);
			Intent intent_register = new Intent();
			intent_register.setAction("user_register");
			sendBroadcast(intent_register);
			Intent intent_state = new Intent();
			intent_state.setAction("user_state");
			intent_state.putExtra("data", true);
			sendBroadcast(intent_state);
			// Closing is delayed 500 ms after the broadcasts are sent.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					HideFinish();
				}
			}, 500);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFail(BaseModel res) {
		if (res != null) {
			// A null result skips all handling, including the base class's.
			super.onFail(res);
			switch (res.getInfCode()) {
			case GET_CODE_NO_NUM:
			case WX_REGISTER:
				// An is_succ of "-1" from either a code request or a register request opens the
				// offer to bind instead.
				if ("-1".equals(res.getIs_succ())
						&& res.getIs_succ() != null) {
					new AlertDialog.Builder(this).setMessage("该手机号已注册，是否立即绑定？")
							.setPositiveButton("确认", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Confirming switches to bind mode. Cancelling leaves the
									// screen in register mode.
									ll_code.setVisibility(View.GONE);
									title.setTitle("绑定已有账号");
									tv_ok.setText("确定");
									isBind = true;
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_getcode:
			// A code request only needs a valid phone number (isRegister false).
			if (checkInfo(false)) {
				getCode();
			}
			break;
		case R.id.iv_show_pswd:
			// The icon's selected state tracks whether the password is visible. TYPE_CLASS_TEXT is
			// combined with each variation because a variation has no effect without its class.
			if (iv_show_pswd.isSelected()) {
				iv_show_pswd.setSelected(false);
				et_pswd.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				iv_show_pswd.setSelected(true);
				et_pswd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
			}
			break;
		case R.id.tv_ok:
			if (checkInfo(true)) {
				if (isBind) {
					BindUser();
				} else {
					addInfo();
				}
			}
			break;
		}
	}

	/**
	 * Copies the fields into members, then returns true only for a non-empty 11-character phone.
	 * With isRegister it also needs a code (unless binding) and a non-empty password of at most 30
	 * characters. For example, a 10-digit phone shows a toast and returns false.
	 */
	private boolean checkInfo(boolean isRegister) {
		boolean bln = false;
		mobile = et_phone.getText().toString();
		password = et_pswd.getText().toString();
		mobile_code = et_code.getText().toString();
		if (TextUtils.isEmpty(mobile)) {

			showToast("请输入手机号");
		} else if (mobile.length() != 11) {

			showToast("请输入11位手机号");
		} else if (isRegister) {
			if (TextUtils.isEmpty(mobile_code) && !isBind) {

				showToast("请输入验证码");
			} else if (TextUtils.isEmpty(password)) {

				showToast("请输入密码");
			} else if (password.length() > 30) {

				showToast("请输入30位以内的密码");
			} else {
				bln = true;
			}
		} else {
			bln = true;
		}
		return bln;
	}

	@Override
	public void onBackPressed() {
		if (isBind) {
			ll_code.setVisibility(View.VISIBLE);
			title.setTitle("补全用户信息");
			tv_ok.setText("提交");
			isBind = false;
		} else {
			HideFinish();
		}
	}

	/**
	 * Hides the keyboard for each of the three fields before finishing.
	 */
	private void HideFinish() {
		DeviceUtil.hideKeyboard(this, et_phone);
		DeviceUtil.hideKeyboard(this, et_code);
		DeviceUtil.hideKeyboard(this, et_pswd);
		finish();
	}

	/**
	 * Inner (non-static) so its callbacks can update tv_getcode directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tv_getcode.setSelected(false);
			tv_getcode.setClickable(true);
			tv_getcode.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division, so 59500 ms remaining shows as "59秒".
			tv_getcode.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
