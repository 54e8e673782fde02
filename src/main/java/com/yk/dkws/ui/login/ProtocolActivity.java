/*
 * Shows an HTML string passed in the 'data' extra inside a WebView under a 用户协议 title. getData
 * reads the string, findView configures the WebView, and refreshView loads the page, so the extra
 * is always read before it is displayed.
 */
package com.yk.dkws.ui.login;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.CommonTitle;

/**
 * 用户协议界面
 */
public class ProtocolActivity extends BaseActivity {
	private String detail;
	private WebView wv_webview;
	
	public ProtocolActivity() {
		super(R.layout.act_user_protocol);
	}
	
	@Override
	protected void getData() {
		detail = getIntent().getStringExtra("data");
	}
	
	@Override
	protected void findView() {
		wv_webview = (WebView) findViewById(R.id.wv_webview);
		WebSettings s_web = wv_webview.getSettings();
		s_web.setJavaScriptEnabled(true);
		s_web.setBuiltInZoomControls(false);
		s_web.setDefaultTextEncodingName("UTF-8");
		// Links clicked inside the page load in this same WebView, and load errors appear as a
		// toast showing the error description.
		wv_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				showToast(description);
			}
		});
	}

	@Override
	protected void refreshView() {
		CommonTitle mCommonTitle = new CommonTitle(this);
		mCommonTitle.setTitle("用户协议");
		String color = PrefUtil.getStringPreferences(ProtocolActivity.this, "title_color");
		mCommonTitle.setTitleColor(color);
		
		// The HTML loads with a null base URL and UTF-8, matching the default encoding set in
		// findView.
		wv_webview.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
	}
	
}
