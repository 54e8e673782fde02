/*
 * Shows the user's profile screen: avatar, phone number, favourite counts, badges for orders
 * waiting to be paid, shipped or received, and links that open pages supplied by the server.
 * refreshView builds the avatar image options and chooses the signed-in or signed-out layout from
 * getUserData. getData, a returning activity and a login-state intent all call getUserInfo; its
 * response reaches onSuccess and is kept in info. Taps need a signed-in user and a loaded info,
 * and each tap opens one of info's URLs in WebActivity. onReceive switches the layout when it gets
 * a "user_state" intent.
 */
package com.yk.dkws.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.yk.dkws.BaseInteractFragment;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.UserCenterInfoObj;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.ui.HomeActivity;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.setting.SettingActivity;
import com.yk.dkws.util.StrParseUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MineFragment extends BaseInteractFragment implements
		View.OnClickListener {

	private ImageView iv_pic, iv_setting;

	private TextView tv_to_login, tv_phone, tv_product_num, tv_store_num,
			tv_pay_num, tv_send_num, tv_arrive_num, tv_address, tv_all_order,
			tv_recharge, tv_store_state;

	private RelativeLayout rl_to_pay, rl_to_send, rl_to_arrive;

	/**
	 * Last user-centre response. It stays null until the first USER_INFO success, and onClick
	 * ignores taps while it is null.
	 */
	private UserCenterInfoObj info;

	/**
	 * Set in refreshView and handed to ImageLoader by setUiMsg, so the avatar uses these options
	 * only after refreshView has run.
	 */
	private DisplayImageOptions options;

	public MineFragment() {
		super(R.layout.frag_my);
	}

	@Override
	protected void getData() {
		// Only a signed-in user has data to fetch; a signed-out user keeps the reset layout.
		if (getUserData() != null) {
			getUserInfo();
		}
	}

	public void getUserInfo() {
		Type t = UserCenterInfoObj.class;
		// The request is bound to this fragment and sent with an empty parameter map; its result
		// is handled in onSuccess under USER_INFO.
		BaseAsyncTask<UserCenterInfoObj> task = new BaseAsyncTask<UserCenterInfoObj>(
				mActivity, t, InterfaceFinals.USER_INFO,
				false);
		task.setFragment(this);
		HashMap<String, String> params = new HashMap<String, String>();
		task.execute(params);
	}

	@Override
	protected void findView(View view) {
		iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
		iv_setting = (ImageView) view.findViewById(R.id.iv_setting);
		// Settings opens without a login check, unlike the views that share onClick.
		iv_setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(SettingActivity.class, null);
			}
		});
		tv_to_login = (TextView) view.findViewById(R.id.tv_to_login);
		tv_to_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(LoginActivity.class, null);
			}
		});
		tv_phone = (TextView) view.findViewById(R.id.tv_phone);
		tv_product_num = (TextView) view.findViewById(R.id.tv_product_num);
		// The views registered with this fragment share onClick, which checks login and info
		// before opening anything.
		tv_product_num.setOnClickListener(this);
		tv_store_num = (TextView) view.findViewById(R.id.tv_store_num);
		tv_store_num.setOnClickListener(this);
		tv_all_order = (TextView) view.findViewById(R.id.tv_all_order);
		tv_all_order.setOnClickListener(this);
		tv_pay_num = (TextView) view.findViewById(R.id.tv_pay_num);
		tv_send_num = (TextView) view.findViewById(R.id.tv_send_num);
		tv_arrive_num = (TextView) view.findViewById(R.id.tv_arrive_num);
		tv_address = (TextView) view.findViewById(R.id.tv_address);
		tv_address.setOnClickListener(this);
		tv_recharge = (TextView) view.findViewById(R.id.tv_recharge);
		tv_recharge.setOnClickListener(this);
		tv_store_state = (TextView) view.findViewById(R.id.tv_store_state);
		tv_store_state.setOnClickListener(this);
		rl_to_pay = (RelativeLayout) view.findViewById(R.id.rl_to_pay);
		rl_to_pay.setOnClickListener(this);
		rl_to_send = (RelativeLayout) view.findViewById(R.id.rl_to_send);
		rl_to_send.setOnClickListener(this);
		rl_to_arrive = (RelativeLayout) view.findViewById(R.id.rl_to_arrive);
		rl_to_arrive.setOnClickListener(this);
	}

	@Override
	public void refreshView() {
		// RGB_565 uses two bytes per pixel and drops alpha. The same default drawable covers an
		// empty URI, a failed load and the loading state. A corner radius of 1000 px makes avatars
		// of normal size draw as circles.
		DisplayImageOptions.Builder build = new DisplayImageOptions.Builder();
		build.resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);
		build.showImageForEmptyUri(R.drawable.ic_defualt_my)
				.showImageOnFail(R.drawable.ic_defualt_my)
				.showImageOnLoading(R.drawable.ic_defualt_my)
				.displayer(new RoundedBitmapDisplayer(1000));
		options = build.build();
		UserObj user = getUserData();
		if (user != null) {
			setUiMsg(user);
		} else {
			resetUi();
		}
	}

	@Override
	public void onSuccess(BaseModel res) {
		// Only the USER_INFO response is handled; any other code falls through the switch
		// untouched.
		switch (res.getInfCode()) {
		case USER_INFO:
			info = (UserCenterInfoObj) res.getDatas();
			tv_product_num.setText(info.getFav_product_qty()+"\n收藏商品");
			tv_store_num.setText(info.getFav_shop_qty()+"\n收藏店铺");
			// The count arrives as a string, and the int cast truncates the parsed float, e.g. 3.7
			// becomes 3.
			int wait_pay = (int) StrParseUtil.parseFloat(info
					.getWait_pay_order_qty());
			int wait_send = (int) StrParseUtil.parseFloat(info
					.getWait_ship_order_qty());
			int wait_arrive = (int) StrParseUtil.parseFloat(info
					.getWait_rec_order_qty());
			// Badge rule, repeated for all three counts: zero or below hides the badge but keeps
			// its space, 1 to 99 shows the number, above 99 shows "99+". For example, 150 displays
			// "99+".
			if (wait_pay > 0) {
				if (wait_pay > 99) {
					tv_pay_num.setText("99+");
				} else {
					tv_pay_num.setText(""+wait_pay);
				}
				tv_pay_num.setVisibility(View.VISIBLE);
			}else{
				tv_pay_num.setVisibility(View.INVISIBLE);
			}
			if (wait_send > 0) {
				if (wait_send > 99) {
					tv_send_num.setText("99+");
				} else {
					tv_send_num.setText(""+wait_send);
				}
				tv_send_num.setVisibility(View.VISIBLE);
			}else{
				tv_send_num.setVisibility(View.INVISIBLE);
			}
			if (wait_arrive > 0) {
				if (wait_arrive > 99) {
					tv_arrive_num.setText("99+");
				} else {
					tv_arrive_num.setText(""+wait_arrive);
				}
				tv_arrive_num.setVisibility(View.VISIBLE);
			}else{
				tv_arrive_num.setVisibility(View.INVISIBLE);
			}
			break;

		}
	}

	@Override
	public void onClick(View v) {
		// A signed-out user goes to login from any of these views; a signed-in tap does nothing
		// until info has loaded.
		if (!isLogin()) {
			startActivity(LoginActivity.class, null);
		} else if (info != null) {
			switch (v.getId()) {
			case R.id.tv_address:
				openWeb(info.getUser_rec_addr_url());
				break;
			case R.id.tv_product_num:
				openWeb(info.getFav_product_url());
				break;
			case R.id.tv_store_num:
				openWeb(info.getFav_shop_url());
				break;
			case R.id.tv_all_order:
				openWeb(info.getAll_orders_url());
				break;
			case R.id.rl_to_pay:
				openWeb(info.getWait_pay_order_url());
				break;
			case R.id.rl_to_send:
				openWeb(info.getWait_ship_order_url());
				break;
			case R.id.rl_to_arrive:
				openWeb(info.getWait_rec_order_url());
				break;
			case R.id.tv_recharge:
				openWeb(info.getUser_charge_url());
				break;
			case R.id.tv_store_state:
				openWeb(info.getShop_feeds());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Signed-out layout. Badges use GONE here while onSuccess uses INVISIBLE, so their space is
	 * dropped only in this state.
	 */
	private void resetUi() {
		iv_pic.setImageResource(R.drawable.ic_defualt_my);
		tv_to_login.setVisibility(View.VISIBLE);
		tv_phone.setVisibility(View.GONE);
		tv_product_num.setText("0\n收藏商品");
		tv_store_num.setText("0\n收藏店铺");
		tv_pay_num.setVisibility(View.GONE);
		tv_send_num.setVisibility(View.GONE);
		tv_arrive_num.setVisibility(View.GONE);
	}

	/**
	 * The avatar loads asynchronously through the ImageLoader singleton. The counts are left
	 * alone, since only onSuccess fills them.
	 */
	private void setUiMsg(UserObj user) {
		ImageLoader.getInstance().displayImage(user.getHead_img(), iv_pic,
				options);
		tv_phone.setText(user.getMobile());
		tv_to_login.setVisibility(View.GONE);
		tv_phone.setVisibility(View.VISIBLE);
	}

	private void openWeb(String url) {
		if (!TextUtils.isEmpty(url)) {
			// Request code 1. Null or empty URLs are ignored, so a link the server did not supply
			// does nothing.
			startActivityForResult(WebActivity.class, url, 1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Refetches for any returning activity, whatever the request or result code, so counts
		// changed in the web page show up here.
		getUserInfo();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a HomeActivity, or this cast throws ClassCastException.
		mActivity = (HomeActivity) activity;
	}

	private boolean isLogin() {
		return getUserData() != null;
	}

	public void onReceive(Context context, Intent intent) {
		if ("user_state".equals(intent.getAction())) {
			// The intent must carry extras. A missing "data" key reads as false and resets the
			// layout.
			boolean isLogin = intent.getExtras().getBoolean("data");
			if (isLogin) {
				setUiMsg(getUserData());
				getUserInfo();
			} else {
				resetUi();
			}
		}
	}
}
