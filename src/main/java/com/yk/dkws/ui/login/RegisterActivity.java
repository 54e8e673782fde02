/*
 * Drives a phone-number registration screen. On load it requests the user agreement text, which it
 * keeps for the protocol link. Tapping the get-code button checks only the phone number and
 * requests a code; a successful reply locks the button and starts a 60-second TimeCount that
 * relabels it every second and unlocks it at the end. Tapping register checks every field and the
 * agreement box and then submits. On success the user is stored with the typed password, bound as
 * a push alias, two broadcasts are sent, and the screen closes after 500 ms. All three requests
 * return through onSuccess, which tells them apart by their interface code.
 */
package com.yk.dkws.ui.login;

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

import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.obj.UserProtocolObj;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.CommonTitle;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseInteractActivity implements View.OnClickListener {

	private EditText et_phone, et_code, et_pswd;
	private TextView tv_getcode, tv_protocol, tv_register;
	private ImageView iv_show_pswd, iv_check;

	private LinearLayout ll_check;

	/**
	 * Filled from the input views only by checkInfo. Register and getCode read these fields rather
	 * than the views, so checkInfo has to run just before either call.
	 */
	private String mobile = "", password = "", mobile_code = "";

	/**
	 * Stays null until the USER_PROCOTOL reply arrives in onSuccess, so the value handed to
	 * ProtocolActivity depends on whether that reply has come back yet.
	 */
	private String user_protocol;// 用户协议

	public RegisterActivity() {
		super(R.layout.act_register);
	}

	@Override
	protected void getData() {
		getUserProtocol();
	}

	/**
	 * 注册
	 */
	private void Register() {
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, UserObj.class, InterfaceFinals.REGISTER);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("mobile_code", mobile_code);
		task.execute(params);
	}

	/**
	 * 获取验证码
	 */
	private void getCode() {
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, Object.class, InterfaceFinals.GET_CODE_NO_NUM);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		task.execute(params);
	}

	/**
	 * 获取用户协议
	 */
	private void getUserProtocol() {
		BaseAsyncTask<UserProtocolObj> task = new BaseAsyncTask<UserProtocolObj>(this, UserProtocolObj.class,
				InterfaceFinals.USER_PROCOTOL, false);
		HashMap<String, String> params = new HashMap<String, String>();
		task.execute(params);
	}

	@Override
	protected void findView() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pswd = (EditText) findViewById(R.id.et_pswd);

		tv_getcode = (TextView) findViewById(R.id.tv_getcode);
		tv_getcode.setOnClickListener(this);
		tv_protocol = (TextView) findViewById(R.id.tv_protocol);
		tv_protocol.setOnClickListener(this);
		tv_register = (TextView) findViewById(R.id.tv_register);
		tv_register.setOnClickListener(this);

		iv_show_pswd = (ImageView) findViewById(R.id.iv_show_pswd);
		iv_show_pswd.setOnClickListener(this);

		iv_check = (ImageView) findViewById(R.id.iv_check);
		ll_check = (LinearLayout) findViewById(R.id.ll_check);
		ll_check.setOnClickListener(this);

		// The timer is built here, so it already exists when onDestroy cancels it. It runs 60000
		// ms in total and ticks every 1000 ms.
		timer = new TimeCount(60000, 1000);
	}

	@Override
	protected void refreshView() {

		CommonTitle title = new CommonTitle(this);
		title.setTitle("注册");
		String color = PrefUtil.getStringPreferences(RegisterActivity.this, "title_color");
		title.setTitleColor(color);
		title.setOnLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HideFinish();
			}
		});

		// This only selects the row; checkInfo tests iv_check, which onClick toggles for ll_check
		// taps.
		ll_check.setSelected(true);
	}

	@Override
	public void onSuccess(BaseModel res) {
		// The code names the request that produced this reply, so each case may cast getDatas to
		// the type that request was built with.
		switch (res.getInfCode()) {
		case REGISTER:
			UserObj user = (UserObj) res.getDatas();

			// The password comes from the local field, because the server's UserObj is stored
			// as-is through setUserData.
			user.setPswd(password);
			user.setLogin_type("mobile");
			setUserData(user);

			// 设置极光推送
			JPushInterface.setAliasAndTags(RegisterActivity.this, user.getUser_id(), null);

			// 发送注册成功广播
			Intent intent_register = new Intent();
			intent_register.setAction("user_register");
			sendBroadcast(intent_register);

			// 发送获取登录状态广播
			Intent intent_state = new Intent();
			intent_state.setAction("user_state");
			intent_state.putExtra("data", true);
			sendBroadcast(intent_state);

			// Finishing is delayed by 500 ms, after both broadcasts have been sent.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					HideFinish();
				}
			}, 500);

			break;
		case GET_CODE_NO_NUM:

			showToast("验证码已发送至您的手机");
			// The button stays unclickable until TimeCount.onFinish restores it, so no second code
			// can be requested during the 60 seconds.
			tv_getcode.setSelected(true);
			tv_getcode.setClickable(false);
			timer.start();
			break;
		case USER_PROCOTOL:
			UserProtocolObj obj = (UserProtocolObj) res.getDatas();
			user_protocol = obj.getUser_agreement();

			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_getcode:

			// Passing false stops checkInfo after the phone check, so the code and password may
			// still be empty here.
			if (checkInfo(false)) {
				getCode();
			}

			break;
		case R.id.iv_show_pswd:
			if (iv_show_pswd.isSelected()) {
				iv_show_pswd.setSelected(false);
				// The icon's selected state tracks visibility: selected means plain text is shown,
				// and unselected restores the masked input type.
				et_pswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

			} else {
				iv_show_pswd.setSelected(true);
				et_pswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}

			break;
		case R.id.tv_register:// 注册

			if (checkInfo(true)) {
				Register();
			}
			break;
		case R.id.ll_check:
			// The agreement box flips on each tap of its row, and registration is refused while it
			// is unselected.
			iv_check.setSelected(iv_check.isSelected() ? false : true);
			break;
		case R.id.tv_protocol:
			startActivity(ProtocolActivity.class, user_protocol);
			break;

		default:
			break;
		}
	}

	/**
	 * Reads all three fields on every call, then stops at the first failing rule and shows its
	 * message. Only the length of the phone number is tested; for example, "1380013" (7 chars)
	 * shows "请输入11位手机号" and returns false.
	 */
	private boolean checkInfo(boolean isRegister) {

		mobile = et_phone.getText().toString();
		password = et_pswd.getText().toString();
		mobile_code = et_code.getText().toString();

		if (TextUtils.isEmpty(mobile)) {
			showToast("请输入手机号");
			return false;
		}
		if (mobile.length() != 11) {
			showToast("请输入11位手机号");
			return false;
		}
		if (!isRegister) {
			return true;
		}
		if (TextUtils.isEmpty(mobile_code)) {
			showToast("请输入验证码");
			return false;
		}
		if (TextUtils.isEmpty(password)) {
			showToast("请输入密码");
			return false;
		}
		// A 31-character password is rejected. There is no minimum length beyond being non-empty.
		if (password.length() > 30) {
			showToast("请输入30位以内的密码");
			return false;
		}

		if (!iv_check.isSelected()) {
			showToast("请同意用户协议");
			return false;
		}

		return true;
	}

	@Override
	public void onBackPressed() {
		HideFinish();
	}

	/**
	 * 结束
	 */
	private void HideFinish() {
		// Used by back, the title's left button and the delayed finish after registering, so the
		// keyboard is hidden for each field on every exit path.
		DeviceUtil.hideKeyboard(RegisterActivity.this, et_phone);
		DeviceUtil.hideKeyboard(RegisterActivity.this, et_code);
		DeviceUtil.hideKeyboard(RegisterActivity.this, et_pswd);
		finish();
	}

	/**
	 * 获取验证码计时器
	 */
	private TimeCount timer;

	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick and onFinish calls from touching tv_getcode after the
		// activity is gone.
		this.timer.cancel();
		super.onDestroy();
	}

	/**
	 * 获取验证码事件监听
	 *
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			tv_getcode.setSelected(false);
			tv_getcode.setClickable(true);
			tv_getcode.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division drops the fraction, so 59400 ms left shows "59秒".
			tv_getcode.setText((millisUntilFinished / 1000) + "秒");

		}
	}
}
