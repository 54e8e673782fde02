/*
 * Signs a user in either with phone and password or through WeChat OAuth. The phone path validates
 * input in checkToLogin and posts to the login interface. The WeChat path sends an authorization
 * request to the WeChat app and waits for a 'wx_login' broadcast carrying the code. It then chains
 * three requests, each started from onSuccess of the previous one: code to access token and
 * openid, token to nickname and avatar, then openid to the app's WeChat login. Both paths end in
 * the shared LOGIN/WX_LOGIN branch, which saves the user and closes the screen, or passes the
 * WeChat data to AddWxMsgActivity when the response has no mobile.
 */
package com.yk.dkws.ui.login;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.EmptyApplication;
import com.yk.dkws.R;
import com.yk.dkws.finals.Constants;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.obj.WxInfoObj;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.CommonTitle;

import java.util.HashMap;

/**
 * 登录界面
 */
public class LoginActivity extends BaseInteractActivity implements OnClickListener {
	private EditText et_phone, et_pswd;
	private TextView tv_login, tv_register, tv_find_pswd, tv_msg;
	private ImageView iv_show_pswd, iv_login_wchat;
	private LinearLayout ll_wxlogin;
	private ProgressDialog pDialog;

	/**
	 * Empty defaults keep request parameters non-null before any input or WeChat data arrives;
	 * onSuccess fills the WeChat fields step by step.
	 */
	private String username = "", password = "", access_token = "", openid = "";
	private String nick_name = "", head_img = "";
	private WxInfoObj wx_info;
	/**
	 * Set by Login or WxLogin before each request and stored on the user when the response
	 * arrives, so it records which path succeeded.
	 */
	private String login_type = "mobile";

	/**
	 * Registered in getData and unregistered in onDestroy. 'user_register' closes this screen, and
	 * 'wx_login' delivers the WeChat authorization code and starts the token request.
	 */
	private BroadcastReceiver mBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("user_register".equals(action)) {
				HideFinish();
			} else if ("wx_login".equals(action)) {
				String code = intent.getStringExtra("code");
				// Reuses the dialog and the tv_msg that showDialog set up, to show progress while
				// the token chain runs.
				pDialog.show();
				tv_msg.setText("登录中...");
				getAccess_token(code);
			}
		}
	};

	public LoginActivity() {
		super(R.layout.act_login);
	}

	@Override
	protected void getData() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("user_register");
		intentFilter.addAction("wx_login");
		registerReceiver(mBroadcast, intentFilter);
	}

	/**
	 * 登录
	 */
	private void Login() {
		login_type = "mobile";
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, UserObj.class, InterfaceFinals.LOGIN);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("password", password);
		task.execute(params);
	}

	/**
	 * 微信登录
	 */
	private void WxLogin() {
		login_type = "wx";
		// Sends only open_id, which comes from the earlier WX_ACCESS_TOKEN response.
		BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, UserObj.class, InterfaceFinals.WX_LOGIN, false);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("open_id", openid);
		task.execute(params);
	}

	/**
	 * 获取access_token
	 * @param code
	 */
	private void getAccess_token(String code) {
		BaseAsyncTask<WxInfoObj> task = new BaseAsyncTask<WxInfoObj>(this, WxInfoObj.class, InterfaceFinals.WX_ACCESS_TOKEN, false);
		HashMap<String, String> params = new HashMap<String, String>();
		// The first map carries the endpoint under 'url' and the second holds the query
		// parameters; the task receives them as two separate arguments.
		params.put("url", "https://api.weixin.qq.com/sns/oauth2/access_token");
		HashMap<String, String> params1 = new HashMap<String, String>();
		params1.put("appid", Constants.APP_ID);
		params1.put("secret", Constants.API_KEY);
		params1.put("code", code);
		params1.put("grant_type", "authorization_code");
		task.execute(params, params1);
	}

	/**
	 * 获取用户信息
	 */
	private void getWxUserInfo() {
		BaseAsyncTask<WxInfoObj> task = new BaseAsyncTask<WxInfoObj>(this, WxInfoObj.class, InterfaceFinals.WX_INFO, false);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("url", "https://api.weixin.qq.com/sns/userinfo");
		HashMap<String, String> params1 = new HashMap<String, String>();
		params1.put("access_token", access_token);
		params1.put("openid", openid);
		// Uses the token and openid stored by the WX_ACCESS_TOKEN branch, so this call must run
		// after that response.
		params1.put("lang", "zh-CN");
		task.execute(params, params1);
	}

	@Override
	protected void findView() {
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_pswd = (EditText) findViewById(R.id.et_pswd);
		tv_login = (TextView) findViewById(R.id.tv_login);
		tv_login.setOnClickListener(this);
		tv_register = (TextView) findViewById(R.id.tv_register);
		tv_register.setOnClickListener(this);
		tv_find_pswd = (TextView) findViewById(R.id.tv_find_pswd);
		tv_find_pswd.setOnClickListener(this);
		iv_show_pswd = (ImageView) findViewById(R.id.iv_show_pswd);
		iv_show_pswd.setOnClickListener(this);
		iv_login_wchat = (ImageView) findViewById(R.id.iv_login_wchat);
		iv_login_wchat.setOnClickListener(this);
		ll_wxlogin = (LinearLayout) findViewById(R.id.ll_wxlogin);
		pDialog = new ProgressDialog(this);
		// Touches outside the dialog do not close it; it is dismissed in onFail, in the login
		// branch of onSuccess, or in onResume.
		pDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void refreshView() {
		CommonTitle mCommonTitle = new CommonTitle(this);
		mCommonTitle.setTitle("登录");
		String color = PrefUtil.getStringPreferences(this, "title_color");
		mCommonTitle.setTitleColor(color);
		mCommonTitle.setOnLeftListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				HideFinish();
			}
		});

		String package_name = "com.yk.dkws";
		// package_name is fixed to the first value, so the WeChat login row is always made
		// visible.
		if("com.yk.dkws".equals(package_name)) {
			ll_wxlogin.setVisibility(View.VISIBLE);
		} else if("com.yk.cgt".equals(package_name)) {
			ll_wxlogin.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		switch (res.getInfCode()) {
		case LOGIN:
		case WX_LOGIN:
			pDialog.dismiss();
			UserObj user = (UserObj) res.getDatas();
			// When the response has no mobile, the collected WeChat data goes to AddWxMsgActivity
			// and this screen stays open.
			if(user.getMobile() == null) {
				startActivity(AddWxMsgActivity.class, wx_info);
			} else {
				// password holds the text from the last checkToLogin call, or the empty default if
				// only WeChat was used.
				user.setPswd(password);
				user.setLogin_type(login_type);
				setUserData(user);
				JPushInterface.setAliasAndTags(LoginActivity.this, user.getUser_id(), null);// 别名设置
				Intent intent = new Intent();
				intent.setAction("user_state");
				intent.putExtra("data", true);
				// 'user_state' with data true tells registered receivers that a user is now logged
				// in.
				sendBroadcast(intent);
				setResult(RESULT_OK);
				HideFinish();
			}
			break;
		case WX_ACCESS_TOKEN:
			// Each token response gets a fresh WxInfoObj; the WX_INFO branch later adds the
			// nickname and avatar to it before it may be passed on.
			wx_info = new WxInfoObj();
			access_token = res.getAccess_token();
			openid = res.getOpenid();
			wx_info.setAccess_token(access_token);
			wx_info.setOpenid(openid);
			getWxUserInfo();
			break;
		case WX_INFO:
			// A missing nickname counts as a failed profile request and is reported through onFail
			// as a generic login failure.
			if(res.getNickname() != null) {
				nick_name = res.getNickname();
				head_img = res.getHeadimgurl();
				wx_info.setNickname(nick_name);
				wx_info.setHeadimgurl(head_img);
				WxLogin();
			} else {
				onFail(res);
			}
			break;
		}
	}

	@Override
	public void onFail(BaseModel res) {
		// The dialog is dismissed first for every interface code, so no failure leaves it open.
		pDialog.dismiss();
		switch (res.getInfCode()) {
		case LOGIN:
		case WX_LOGIN:
			showToast(res.getError_msg());
			break;
		case WX_ACCESS_TOKEN:
		case WX_INFO:
			showToast("登录失败");
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_show_pswd:
			if (iv_show_pswd.isSelected()) {
				iv_show_pswd.setSelected(false);
				et_pswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			} else {
				iv_show_pswd.setSelected(true);
				et_pswd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}
			break;
		case R.id.tv_login:
			if(checkToLogin()) {
				Login();
			}
			break;
		case R.id.tv_register:
			startActivity(RegisterActivity.class);
			break;
		case R.id.tv_find_pswd:
			startActivity(FindPswdActivity.class);
			break;
		case R.id.iv_login_wchat:
			// Clicks are blocked while the dialog is built; showDialog re-enables the button at
			// its end.
			iv_login_wchat.setClickable(false);
			showDialog();
			LoginWx();
			break;
		}
	}

	/**
	 * 检测登录信息
	 */
	private boolean checkToLogin() {
		username = et_phone.getText().toString();
		password = et_pswd.getText().toString();
		if(TextUtils.isEmpty(username)) {
			showToast("请输入手机号");
			return false;
		}
		if(username.length() != 11) {
			showToast("请输入11位手机号");
			return false;
		}
		if(TextUtils.isEmpty(password)) {
			showToast("请输入密码");
			return false;
		}
		if(password.length() > 30) {
			showToast("请输入30位以内的密码");
			return false;
		}
		return true;
	}

	/**
	 * 显示加载dialog
	 */
	private void showDialog() {
		View view = getLayoutInflater().inflate(R.layout.view_download_img, null);
		LinearLayout ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
		tv_msg = (TextView) view.findViewById(R.id.tv_msg);
		tv_msg.setText("正在打开微信...");
		ViewGroup.LayoutParams lp = ll_view.getLayoutParams();
		lp.width = (int) getResources().getDimension(R.dimen.dim300);
		lp.height = (int) getResources().getDimension(R.dimen.dim300);
		ll_view.setLayoutParams(lp);
		pDialog.show();
		// The custom view is set after show(), replacing the content the dialog sets up when it is
		// first shown.
		pDialog.setContentView(view);
		iv_login_wchat.setClickable(true);
	}

	/**
	 * 微信登录
	 */
	private void LoginWx() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// The scope asks for the profile access that getWxUserInfo needs, and WeChat returns this
		// state value with the authorization result.
		req.state = "dkws_wx_login";
		EmptyApplication.api.sendReq(req);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back from the WeChat app resumes this screen, so the 'opening WeChat' dialog is
		// closed here; the 'wx_login' broadcast shows it again.
		pDialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		HideFinish();
	}

	private void HideFinish() {
		DeviceUtil.hideKeyboard(this, et_phone);
		DeviceUtil.hideKeyboard(this, et_pswd);
		// RESULT_OK is set on every exit, including back presses, not only after a successful
		// login.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mBroadcast);
		super.onDestroy();
	}

}
