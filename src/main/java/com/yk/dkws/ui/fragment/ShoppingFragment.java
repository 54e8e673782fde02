/*
 * Hosts an XWalkView web page with a title bar, progress bar, back arrow and offline image, and
 * turns certain in-page URLs into native screens. refreshView colours the title bar from the saved
 * title_color preference, copies the session and CSRF cookies into the web view and loads the url
 * argument. shouldOverrideUrlLoading catches login, product detail, category search, home and
 * payment links. A "pay_result" receiver, registered in getData and unregistered in onDestroy,
 * reloads the page after a successful payment.
 */
package com.yk.dkws.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yk.dkws.BaseInteractFragment;
import com.yk.dkws.R;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.ToPayObj;
import com.yk.dkws.ui.HomeActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.order.PayActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.search.SearchActivity;
import com.yk.dkws.util.PrefUtil;

import org.xwalk.core.XWalkCookieManager;
import org.xwalk.core.XWalkNavigationHistory;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;

public class ShoppingFragment extends BaseInteractFragment {

	private ProgressBar pb_web;

	private ImageView iv_left, iv_state, im_line;

	private TextView tv_title;

	private LinearLayout ll_title;

	private RelativeLayout rl_web;

	private XWalkView mWebView;

	/**
	 * Taken from the fragment arguments in refreshView; null or empty means no page is loaded.
	 */
	private String url;

	public ShoppingFragment() {
		super(R.layout.frag_shopping);
	}

	public static ShoppingFragment newInstance(String title, String url) {
		ShoppingFragment f = new ShoppingFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("url", url);
		f.setArguments(args);
		return f;
	}

	@Override
	protected void getData() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter
				.addAction("pay_result");
		// Must be matched by the unregisterReceiver call in onDestroy.
		mActivity.registerReceiver(mBroadcast, intentFilter);
	}

	@Override
	protected void findView(View view) {
		pb_web = (ProgressBar) view.findViewById(R.id.pb_web);
		ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		im_line = (ImageView) view.findViewById(R.id.im_line);
		iv_left = (ImageView) view.findViewById(R.id.iv_left);
		iv_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps back one history entry. The arrow is only visible when onLoadFinished
				// found history to go back to.
				mWebView.getNavigationHistory().navigate(
						XWalkNavigationHistory.Direction.BACKWARD, 1);
			}
		});
		iv_state = (ImageView) view.findViewById(R.id.iv_state);
		rl_web = (RelativeLayout) view.findViewById(R.id.rl_web);
		mWebView = (XWalkView) view.findViewById(R.id.wv_webview);
		mWebView.setResourceClient(new XWalkResourceClient(mWebView) {

			@Override
			public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
				// login check
				if (url.indexOf("/m/login/") != -1
						&& !"分类"
								.equals(getArguments().getString(
										"title"))) {
					// Login URLs are caught except in the fragment titled "分类". A signed-in user
					// triggers an "auto_login" broadcast instead of the page; otherwise
					// LoginActivity opens with request code 2, whose return re-applies cookies in
					// onActivityResult.
					if(getUserData()!=null){
						Intent intent=new Intent();
						intent.setAction("auto_login");
						mActivity.sendBroadcast(intent);
					}else{
						startActivityForResult(LoginActivity.class, null, 2);
					}
					return true;
				}
				// product detail
				if (url.indexOf("/detail/") != -1) {
					// The last path segment is the product id, e.g. ".../detail/123" gives "123".
					// split drops trailing empty strings, so ".../detail/123/" also gives "123".
					String[] stringArr = url.split("/");
					if (stringArr.length > 0) {
						startActivity(ProductDetailActivity.class,
								stringArr[stringArr.length - 1]);
					}
					return true;
				}
				// category jump
				if (url.indexOf("search_product/?global_category_id=") != -1) {
					// The text after the last "=" becomes the category id of a product search with
					// an empty name, e.g. "...global_category_id=45" gives "45".
					String[] stringArr = url.split("=");
					if (stringArr.length > 0) {
						SearchObj obj = new SearchObj();
						obj.setSearch_type("product");
						obj.setSearch_name("");
						obj.setGlobal_category_id(stringArr[stringArr.length - 1]);
						startActivity(SearchActivity.class, obj);
					}
					return true;
				}
				// index jump
				if ((OtherFinals.URL_HEAD + "/m/").equals(url)) {
					((HomeActivity) mActivity).refreshView();
					// Only the exact home URL matches. The host activity refreshes, and the web
					// view stays where it is.
					return true;
				}
				// wechat pay
				if (url.indexOf("/wechatpay/") != -1) {
					// Checks run in order, so a URL caught by an earlier rule never reaches the
					// payment ones. The last path segment becomes the order batch number sent to
					// PayActivity.
					String[] stringArr = url.split("/");
					if (stringArr.length > 0) {
						String OrderId = stringArr[stringArr.length - 1];
						showToast("微信支付:订单号=" + OrderId);
						ToPayObj obj = new ToPayObj();
						obj.setBatch_no(OrderId);
						obj.setPayment("1");// 微信支付是1，支付宝支付是2
						startActivity(PayActivity.class, obj);
					}
					return true;
				}
				// alipay
				if (url.indexOf("/alipay/") != -1) {
					String[] stringArr = url.split("/");
					if (stringArr.length > 0) {
						String OrderId = stringArr[stringArr.length - 1];
						showToast("支付宝支付:订单号=" + OrderId);
						ToPayObj obj = new ToPayObj();
						obj.setBatch_no(OrderId);
						obj.setPayment("2");// 微信支付是1，支付宝支付是2
						startActivity(PayActivity.class, obj);
					}
					return true;
				}
				// Every other URL gets the library's default handling.
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public WebResourceResponse shouldInterceptLoadRequest(
					XWalkView view, String url) {
				return super.shouldInterceptLoadRequest(view, url);
			}

			// Load errors are left unhandled here; the offline image is driven by the connection
			// check in onLoadStarted.
			@Override
			public void onReceivedLoadError(XWalkView view, int errorCode,
					String description, String failingUrl) {

			}

			@Override
			public void onLoadStarted(XWalkView view, String url) {
				Log.e("start_url", url);
				super.onLoadStarted(view, url);
				pb_web.setVisibility(View.VISIBLE);
				// Connectivity is checked at each load start. When offline, the web container is
				// hidden and iv_state is shown.
				if (HttpUtil.checkConnection(mActivity)) {
					rl_web.setVisibility(View.VISIBLE);
					iv_state.setVisibility(View.GONE);
				} else {
					rl_web.setVisibility(View.GONE);
					iv_state.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onLoadFinished(XWalkView view, String url) {
				Log.e("end_url", url);
				super.onLoadFinished(view, url);
				pb_web.setVisibility(View.GONE);
				// The back arrow tracks navigation history; INVISIBLE keeps its space so the title
				// does not shift.
				if (mWebView.getNavigationHistory().canGoBack()) {
					iv_left.setVisibility(View.VISIBLE);
				} else {
					iv_left.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onProgressChanged(XWalkView view,
					int progressInPercent) {
				super.onProgressChanged(view, progressInPercent);
				pb_web.setProgress(progressInPercent);
			}
		});
	}

	@Override
	public void refreshView() {
		// A missing or malformed title_color makes Color.parseColor throw, so the preference must
		// hold a colour string such as "#ffffff".
		String color = PrefUtil.getStringPreferences(mActivity,
				"title_color");
		ll_title.setBackgroundColor(Color.parseColor(color));
		// A white bar gets a divider line and black title text; any other colour keeps the title's
		// default colour.
		if ("#ffffff".equals(color)) {
			im_line.setVisibility(View.VISIBLE);
			tv_title.setTextColor(Color.parseColor("#000000"));
		} else {
			im_line.setVisibility(View.GONE);
		}
		tv_title.setText(getArguments().getString("title"));
		url = getArguments().getString("url");
		if (!TextUtils.isEmpty(url)) {
			// Cookies are set before load so the first request already carries the session.
			setCookie();
			mWebView.load(url, null);
		}
	}

	public void Hide() {
		mWebView.setVisibility(View.GONE);
		if (mWebView != null) {
			mWebView.onDestroy();
		}
	}

	private void setCookie() {
		CookieSyncManager.createInstance(mActivity);
		XWalkCookieManager cookieManager = new XWalkCookieManager();
		// 设置支持file协议的cookie访问
		cookieManager.setAcceptFileSchemeCookies(true);
		// 允许接受cookies
		cookieManager.setAcceptCookie(true);
		// Clears every cookie first, so only sessionid and csrftoken for URL_HEAD remain.
		cookieManager.removeAllCookie();
		cookieManager.setCookie(OtherFinals.URL_HEAD,
				"sessionid=" + HttpUtil.getSESSIONID(mActivity));
		cookieManager.setCookie(OtherFinals.URL_HEAD,
				"csrftoken=" + HttpUtil.getTOKEN(mActivity));
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public void onSuccess(BaseModel res) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Re-applies cookies after any returning activity, for example LoginActivity with request
		// code 2, so later requests use the new session; the page itself is not reloaded here.
		setCookie();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mWebView != null) {
			// Timers and page visibility are paused here and restored in onResume.
			mWebView.pauseTimers();
			mWebView.onHide();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mWebView != null) {
			mWebView.resumeTimers();
			mWebView.onShow();
		}
	}

	@Override
	public void onDestroy() {
		if (mWebView != null) {
			mWebView.onDestroy();
		}
		// Matches the registration in getData.
		mActivity.unregisterReceiver(mBroadcast);
		super.onDestroy();
	}
	
	private BroadcastReceiver mBroadcast = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("pay_result".equals(action)) {
				String result = intent.getStringExtra("data");
				// Only the exact string "OK" counts as success and reloads the page; any other
				// value, or a missing extra, shows the failure toast.
				if("OK".equals(result)){
					Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
					mWebView.reload(0);
				}else{
					Toast.makeText(mActivity, "支付失败或取消", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	
}
