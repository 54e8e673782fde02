/*
 * Shows a web page in a Crosswalk XWalkView, loading the URL passed in the intent's "data" extra
 * with the session and CSRF cookies set first. The resource client catches certain URLs and opens
 * native screens instead: login, product detail, category search, home and the two payment
 * screens. When a page finishes loading, the client records its URL, title and a share image, then
 * picks one of two title bars and shows or hides the share buttons. Share choices go through
 * ReturnShare, and a successful share reports the URL through H5ShareStat. A "pay_result"
 * broadcast reloads the page after a successful payment.
 */
package com.yk.dkws.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.ShareObj;
import com.yk.dkws.obj.ToPayObj;
import com.yk.dkws.ui.fragment.ShareFragment;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.order.PayActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.search.SearchActivity;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.util.ShareSuccessListener;
import com.yk.dkws.util.ShareUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.xwalk.core.XWalkNavigationHistory;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;
import org.xwalk.core.internal.XWalkCookieManagerInternal;

/**
 * H5
 */
@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class WebActivity extends BaseInteractActivity implements ShareFragment.ShareListener {
    private XWalkView mWebView;
    private ProgressBar pb_web;
    // url starts as the intent's URL and is then overwritten by each finished load, so sharing,
    // copying and the share report always use the last page that finished loading.
    private String url, title;
    // Views without a suffix belong to the normal title bar; views ending in "1" belong to the
    // second bar, which is shown only on shop pages.
    private TextView tv_close, tv_close1, tv_title, tv_title1;
    private ImageView iv_left, iv_left1, im_line;
    private LinearLayout ll_title, ll_title1, ll_share, ll_share1;
    // Stays empty until the first page finishes loading, so a share made before then sends no
    // image URL.
    private String img_url = "";
    // Parsed with Color.parseColor in refreshView and again in onResume.
    private String title_color;
    private ShareSuccessListener listener;

    public WebActivity() {
        super(R.layout.act_web);
    }

    @Override
    protected void getData() {
        // Read once here for refreshView; onResume reads it again so a color changed elsewhere
        // still takes effect when the user comes back.
        title_color = PrefUtil.getStringPreferences(this, "title_color");
        url = getIntent().getStringExtra("data");
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("pay_result");
        // Registered here and unregistered in onDestroy.
        registerReceiver(mBroadcast, filter2);
    }

    @Override
    protected void findView() {
        // Called back by ShareUtil after a share succeeds, which then reports the shared URL.
        listener = new ShareSuccessListener() {
            @Override
            public void ShareSuccess() {
                H5ShareStat();
            }
        };
        tv_close = (TextView) findViewById(R.id.tv_close);
        // Both close buttons leave at once, whatever the page history holds.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        tv_close1 = (TextView) findViewById(R.id.tv_close1);
        tv_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        im_line = (ImageView) findViewById(R.id.im_line);
        im_line.setVisibility(View.VISIBLE);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        // Both back arrows step back through the page history first and leave only when there is
        // nothing to go back to.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backOrfinish();
            }
        });
        iv_left1 = (ImageView) findViewById(R.id.iv_left1);
        iv_left1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backOrfinish();
            }
        });
        pb_web = (ProgressBar) findViewById(R.id.pb_web);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        ll_title1 = (LinearLayout) findViewById(R.id.ll_title1);

        ll_share1 = (LinearLayout) findViewById(R.id.ll_share1);
        ll_share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        mWebView = (XWalkView) findViewById(R.id.wv_webview);
        mWebView.setResourceClient(new XWalkResourceClient(mWebView) {

            @Override
            public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
                // By default the web view is told the URL is handled, so it does not load it
                // itself; only the final else branch hands loading back to the library.
                boolean result = true;
                Log.e("test", "shouldOverrideUrlLoading：url=" + url);
                // The branches are checked in order and the first match wins: a URL containing
                // both "/detail/" and "/alipay/" opens product detail. On a login URL, a logged-in
                // user triggers an "auto_login" broadcast, and anyone else is sent to
                // LoginActivity with request code 1, which onActivityResult uses to refresh the
                // cookies.
                if (url.indexOf("/m/login/") != -1) {
                    if (getUserData() != null) {
                        Intent intent = new Intent();
                        intent.setAction("auto_login");
                        sendBroadcast(intent);
                    } else {
                        startActivityForResult(LoginActivity.class, null, 1);
                    }
                } else if (url.indexOf("/detail/") != -1) {
                    // The product code is the last path segment; split drops trailing empty
                    // strings, so ".../detail/AB12/" and ".../detail/AB12" both give "AB12".
                    String[] strings = url.split("/");
                    if (strings.length > 0) {
                        String product_code = strings[strings.length - 1];
                        startActivity(ProductDetailActivity.class, product_code);
                    }
                } else if (url.indexOf("search_product/?global_category_id=") != -1) {
                    // The category id is the global_category_id query parameter, e.g.
                    // "?global_category_id=7&x=1" gives "7".
                    SearchObj o = new SearchObj();
                    o.setSearch_type("product");
                    o.setSearch_name("");
                    o.setGlobal_category_id(Uri.parse(url).getQueryParameter("global_category_id"));
                    startActivity(SearchActivity.class, o);
                } else if ((OtherFinals.URL_HEAD + "/m/").equals(url)) {
                    startActivity(HomeActivity.class);
                    finish();
                } else if (url.indexOf("/wechatpay/") != -1) {
                    // Payment URLs carry the batch number as their last segment, for example
                    // ".../wechatpay/20001" gives batch "20001"; "1" marks WeChat Pay here and "2"
                    // marks Alipay below.
                    String[] strings = url.split("/");
                    if (strings.length > 0) {
                        String strs = strings[strings.length - 1];
                        ToPayObj obj = new ToPayObj();
                        obj.setBatch_no(strs);
                        obj.setPayment("1");
                        startActivity(PayActivity.class, obj);
                    }
                } else if (url.indexOf("/alipay/") != -1) {
                    String[] strings = url.split("/");
                    if (strings.length > 0) {
                        String strs = strings[strings.length - 1];
                        ToPayObj obj = new ToPayObj();
                        obj.setBatch_no(strs);
                        obj.setPayment("2");
                        startActivity(PayActivity.class, obj);
                    }
                } else {
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }

            // Load errors are ignored, so a failed page gets no native message.
            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onProgressChanged(XWalkView view, int progressInPercent) {
                super.onProgressChanged(view, progressInPercent);
                Log.e("test", "onProgressChanged：url=" + url);
                // The bar is made visible in refreshView and hidden again in onLoadFinished.
                pb_web.setProgress(progressInPercent);
            }

            @Override
            public void onLoadStarted(XWalkView view, String url) {
                super.onLoadStarted(view, url);
                Log.e("test", "onLoadStarted：url=" + url);
            }

            @Override
            public void onLoadFinished(XWalkView view, String url) {
                super.onLoadFinished(view, url);
                Log.e("test", "onLoadFinished：url=" + url);
                pb_web.setVisibility(View.GONE);
                // A default shop image is set first because the script result below arrives later;
                // a share made in between uses the default.
                img_url = getResString(R.string.url_head) + "/static/mobile/images/shop_default.jpg";
                Log.i("img_url", img_url);
                view.evaluateJavascript("javascript:(function(){var a = document.getElementById(\"id_wx_icon\")[\"src\"]; return a; })()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (s != null && !TextUtils.isEmpty(s) && s.contains("http")) {
                            img_url = s;
                            img_url = img_url.replace("\"", "");
                        } else {
                            img_url = getResString(R.string.url_head) + "/static/mobile/images/shop_default.jpg";
                        }
                        Log.i("img_url", img_url);
                    }
                });
                title = view.getTitle();
                // The page on screen is the one shared and copied.
                WebActivity.this.url = url;
                // On shop pages the second bar replaces the normal one and the divider is hidden;
                // tv_title is updated only for the normal bar.
                if (url.indexOf("/m/shop/") != -1) {
                    ll_title.setVisibility(View.GONE);
                    ll_title1.setVisibility(View.VISIBLE);
                    im_line.setVisibility(View.GONE);
                } else {
                    ll_title.setVisibility(View.VISIBLE);
                    im_line.setVisibility(View.VISIBLE);
                    ll_title1.setVisibility(View.GONE);
                    tv_title.setText(view.getTitle());
                }
                // On the listed account and cart pages the share buttons are made INVISIBLE rather
                // than GONE, so the bar keeps its layout.
                if (url.indexOf("/m/myaddress/") != -1 || url.indexOf("/m/myorders/") != -1 || url.indexOf("/m/balance/") != -1 || url.indexOf("m/shopnews/") != -1 || url.indexOf("/m/categorys/") != -1 || url.indexOf("/m/shop_cart/") != -1) {
                    ll_share.setVisibility(View.INVISIBLE);
                    ll_share1.setVisibility(View.INVISIBLE);
                } else {
                    ll_share.setVisibility(View.VISIBLE);
                    ll_share1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        // Needs title_color from getData and the views from findView.
        ll_title.setBackgroundColor(Color.parseColor(title_color));
        tv_title.setTextColor(Color.parseColor("#000000"));
        pb_web.setVisibility(View.VISIBLE);
        // Cookies are written before load so that the first request already carries the session;
        // with no URL, nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            setCookie();
            mWebView.load(url, null);
        }
        iv_left.setVisibility(View.VISIBLE);
        iv_left1.setVisibility(View.VISIBLE);
    }

    private void setCookie() {
        // Every existing cookie is removed first, so the web view ends up with only the current
        // sessionid and csrftoken for OtherFinals.URL_HEAD.
        CookieSyncManager.createInstance(this);
        XWalkCookieManagerInternal cookieManager = new XWalkCookieManagerInternal();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.setCookie(OtherFinals.URL_HEAD, "sessionid=" + HttpUtil.getSESSIONID(this));
        // Set as a separate cookie call so that both values end up stored for the same host.
        cookieManager.setCookie(OtherFinals.URL_HEAD, "csrftoken=" + HttpUtil.getTOKEN(this));
        CookieSyncManager.getInstance().sync();
    }

    // Going back also reveals the close buttons, so after the first back step the user has a
    // direct way out of the page history.
    private void backOrfinish() {
        if (mWebView != null) {
            if (mWebView.getNavigationHistory().canGoBack()) {
                tv_close.setVisibility(View.VISIBLE);
                tv_close1.setVisibility(View.VISIBLE);
                mWebView.getNavigationHistory().navigate(XWalkNavigationHistory.Direction.BACKWARD, 1);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    // Registered in getData and unregistered in onDestroy; it receives pay_result, which is sent
    // after PayActivity has been opened from a payment URL.
    private BroadcastReceiver mBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("pay_result".equals(action)) {
                String result = intent.getStringExtra("data");
                if ("OK".equals(result)) {
                    Toast.makeText(WebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // The page is reloaded so that it shows the order's new state; on failure or
                    // cancel, only a toast is shown.
                    mWebView.reload(0);
                } else {
                    Toast.makeText(WebActivity.this, "支付失败或取消", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped here. Request code 1 comes from the login
        // redirect, and new cookies give the web page the newly logged-in session.
        if (resultCode == RESULT_OK) {
            if (1 == requestCode) {
                setCookie();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the on-screen arrows, the system back key closes the activity without walking the
        // page history.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(BaseModel res) {
    }

    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Timers are paused and the view hidden while the activity is in the background;
            // onResume restores both.
            mWebView.pauseTimers();
            mWebView.onHide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String title_color = PrefUtil.getStringPreferences(this, "title_color");
        ll_title.setBackgroundColor(Color.parseColor(title_color));
        if (mWebView != null) {
            mWebView.resumeTimers();
            mWebView.onShow();
        }

    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The web view is torn down before the receiver is removed and before the base class
            // cleans up.
            mWebView.onDestroy();
        }
        unregisterReceiver(mBroadcast);
        super.onDestroy();
    }

    //选择分享的平台
    @Override
    public void ReturnShare(View v) {
        ShareObj shareData;
        // Only Sina gets the title and URL run together as one text; WeChat and Qzone get them as
        // separate fields plus the image.
        String s = title + url;
        //微信好友监听
        OtherFinals.isShare = true;
        switch (v.getId()) {
            case R.id.tv_wchat://微信分享
                shareData = new ShareObj();
                shareData.setContent(title);
                shareData.setUrl(url);
                shareData.setImageUrl(img_url);
                ShareUtil.shareWechat(this, shareData, listener);
                break;
            case R.id.tv_qzone://qq空间分享
                shareData = new ShareObj();
                shareData.setContent(title);
                shareData.setUrl(url);
                shareData.setImageUrl(img_url);
                ShareUtil.shareQzone(this, shareData, listener);
                break;
            case R.id.tv_sina://新浪微博分享
                shareData = new ShareObj();
                shareData.setContent(s);
                ShareUtil.shareSina(this, shareData, listener);
                break;
            case R.id.tv_copy://复制链接
                // The deprecated android.text.ClipboardManager is used, which stores the URL as
                // plain text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(url);
                showToast("链接已复制到剪贴板");
                break;
            default:
                break;
        }
    }


    /**
     * 分享成功后调用
     */
    private void H5ShareStat() {
        // Sends the current url to the H5_SHARE_STAT endpoint, with Object as the response type.
        Type t = Object.class;
        BaseAsyncTask<Object> asyncTask = new BaseAsyncTask<>(this, t, InterfaceFinals.H5_SHARE_STAT);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        asyncTask.execute(params);
    }
}
