/*
 * Resets a forgotten password in two steps that share one layout. The ll_getcode panel takes the
 * phone number and SMS code, and the ll_change panel takes the new password. Requesting a code
 * locks the button until a 60-second TimeCount finishes, while Next swaps the panels. Submit then
 * sends the mobile and mobile_code captured by the last checkInfo call together with the new
 * password. Back, from the title or the system key, returns to the first panel or closes the
 * screen.
 */
package com.yk.dkws.ui.login;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.CommonTitle;

import java.util.HashMap;

/**
 * 找回密码界面
 */
public class FindPswdActivity extends BaseInteractActivity implements OnClickListener {
	private EditText et_phone, et_code, et_pswd;
	private TextView tv_getcode, tv_next, tv_check;
	private ImageView iv_show_pswd;
	private TimeCount timer;
	
	/**
	 * Request values shared between steps: checkInfo fills mobile and mobile_code, the tv_check
	 * branch fills password, and findPswd sends all three.
	 */
	private String mobile, password, mobile_code;
	private LinearLayout ll_getcode, ll_change;
	
	public FindPswdActivity() {
		super(R.layout.act_find_pswd);
	}

	@Override
	protected void getData() {
	}

	/**
	 * 找回密码
	 */
	private void findPswd() {
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, UserObj.class, InterfaceFinals.FIND_PSWD);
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
		BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(this, Object.class, InterfaceFinals.GET_CODE_HAS_NUM);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		task.execute(params);
	}

	@Override
	protected void findView() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_pswd = (EditText) findViewById(R.id.et_pswd);
		tv_getcode = (TextView) findViewById(R.id.tv_getcode);
		tv_getcode.setOnClickListener(this);
		tv_next = (TextView) findViewById(R.id.tv_next);
		tv_next.setOnClickListener(this);
		tv_check = (TextView) findViewById(R.id.tv_check);
		tv_check.setOnClickListener(this);
		iv_show_pswd = (ImageView) findViewById(R.id.iv_show_pswd);
		iv_show_pswd.setOnClickListener(this);
		ll_getcode = (LinearLayout) findViewById(R.id.ll_getcode);
		ll_change = (LinearLayout) findViewById(R.id.ll_change);
		// 60000 ms in total, ticking every 1000 ms; created once here and restarted by each
		// successful code request.
		timer = new TimeCount(60000, 1000);
	}

	@Override
	protected void refreshView() {
		CommonTitle mCommonTitle = new CommonTitle(this);
		mCommonTitle.setTitle("找回密码");
		String color = PrefUtil.getStringPreferences(this, "title_color");
		mCommonTitle.setTitleColor(color);
		mCommonTitle.setOnLeftListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// isShown is true while the first panel is visible, so leaving from it finishes
				// the screen; from the password panel it only goes back one step.
				if(ll_getcode.isShown()) {
					HideFinish();
				} else {
					ll_getcode.setVisibility(View.VISIBLE);
					ll_change.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case GET_CODE_HAS_NUM:
			showToast("验证码已发送至您的手机");
			// The selected state and the disabled clicks stay until TimeCount.onFinish reverses
			// them, so no new code can be requested for 60 seconds.
			tv_getcode.setSelected(true);
			tv_getcode.setClickable(false);
			timer.start();
			break;
		case FIND_PSWD:
			showToast("找回密码成功");
			HideFinish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_getcode:
			// false skips the code check, because the code has not been sent yet.
			if(checkInfo(false)) {
				getCode();
			}
			break;
		case R.id.iv_show_pswd:
			if (iv_show_pswd.isSelected()) {
				iv_show_pswd.setSelected(false);
				// The input type must keep TYPE_CLASS_TEXT together with the password variation;
				// the icon's selected state records which mode is active.
				et_pswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			} else {
				iv_show_pswd.setSelected(true);
				et_pswd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}
			break;
		case R.id.tv_check:
			password = et_pswd.getText().toString();
			if(TextUtils.isEmpty(password)) {
				showToast("请输入密码");
			} else if(password.length() > 30) {
				showToast("请输入30位以内的密码");
			} else {
				// findPswd also sends mobile and mobile_code, which were stored when tv_next
				// passed checkInfo(true).
				findPswd();
			}
			break;
		case R.id.tv_next:
			if(checkInfo(true)) {
				ll_getcode.setVisibility(View.GONE);
				ll_change.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	/**
	 * 验证信息
	 * @param isRegister 是否点击下一步
	 */
	private boolean checkInfo(boolean isRegister) {
		// Both fields are assigned before any check, so they hold the latest text even when
		// validation fails.
		mobile = et_phone.getText().toString();
		mobile_code = et_code.getText().toString();
		if(TextUtils.isEmpty(mobile)) {
			showToast("请输入手机号");
			return false;
		}
		// Only the length is tested: 11 characters pass, while 10 or 12 fail.
		if(mobile.length() != 11) {
			showToast("请输入11位手机号");
			return false;
		}
		// For the get-code button the phone number alone is enough.
		if(!isRegister) {
			return true;
		}
		if(TextUtils.isEmpty(mobile_code)) {
			showToast("请输入验证码");
			return false;
		}
		return true;
	}
	
	@Override
	public void onBackPressed() {
		if(ll_getcode.isShown()) {
			HideFinish();
		} else {
			ll_getcode.setVisibility(View.VISIBLE);
			ll_change.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Keyboards are hidden for all three fields because any of them may hold focus when the screen
	 * closes.
	 */
	private void HideFinish() {
		DeviceUtil.hideKeyboard(this, et_phone);
		DeviceUtil.hideKeyboard(this, et_code);
		DeviceUtil.hideKeyboard(this, et_pswd);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick and onFinish calls, which would otherwise update
		// tv_getcode after the screen is gone.
		this.timer.cancel();
		super.onDestroy();
	}
	
	/**
	 * 自定义验证码倒计时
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
			// Integer division drops the remainder, so 42500 ms left shows as 42秒.
			tv_getcode.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
