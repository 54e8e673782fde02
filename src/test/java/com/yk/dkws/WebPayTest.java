/*
 * Robolectric tests of the in-app web page and the payment flow: WebActivity's cookies, link
 * routing, back handling, title bar, sharing and payment-result broadcasts, the home screen's cart
 * tab, and PayActivity with WeChat and Alipay. Page helpers find the visible renderer view in the
 * window and call its WebViewClient callbacks directly, acting as the renderer. Started activities
 * are read from the shadow of the activity, or from that of the application when a start comes
 * from the application context.
 */
package com.yk.dkws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.ToPayObj;
import com.yk.dkws.ui.HomeActivity;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.order.PayActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.search.SearchActivity;
import com.yk.dkws.wxapi.WXPayEntryActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPayTest {
    /**
     * Starting page for most tests, an activity page under the app's base URL.
     */
    private static final String PAGE = OtherFinals.URL_HEAD + "/m/activity/1/";
    private Activity home;

    @Before
    public void setUp() {
        AppDriver.server();
        HttpUtil.ClearCookie(AppDriver.context());
        home = AppDriver.home();
    }

    private WebActivity web(String url) {
        // The URL goes in as the string data extra, which the first test shows WebActivity loading
        // on start.
        return AppDriver.start(new Intent(home, WebActivity.class).putExtra("data", url));
    }

    /** The page on screen: the shown renderer view. */
    private static WebView page(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    private static WebView shown(View v) {
        // Search is depth-first in child order and the first shown XWalkView wins, so a hidden
        // page left in the hierarchy is skipped; the cast works only because XWalkView is a
        // WebView here. With no match the result is null and the caller's shadowOf fails.
        if (v instanceof org.xwalk.core.XWalkView && v.isShown())
            return (WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView found = shown(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The renderer's part: a link tapped in the page. */
    private static boolean tap(Activity a, String url) {
        WebViewClient client = shadowOf(page(a)).getWebViewClient();
        // True means the app took the link itself, as when it starts another screen; false leaves
        // the link for the page to load.
        return client.shouldOverrideUrlLoading(page(a), url);
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The share dialog that the page's share button opens. */
    private static DialogFragment share(WebActivity w) {
        // The fragment is looked up after a pause; if the dialog did not open, this returns null
        // and the caller's getView throws.
        w.findViewById(R.id.ll_share).performClick();
        AppDriver.waitFor(() -> false, 1);
        return (DialogFragment) w.getSupportFragmentManager().findFragmentByTag("share");
    }

    @Test
    public void thePageLoadsWithTheSessionCookie() {
        AppDriver.login(home);
        WebActivity w = web(PAGE);
        assertEquals(PAGE, shadowOf(page(w)).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(OtherFinals.URL_HEAD);
        assertNotNull(cookie);
        assertTrue(cookie.contains("sessionid=" + HttpUtil.getSESSIONID(w)));
        // The token is checked non-empty first, otherwise the contains check below would pass on a
        // bare csrftoken= entry.
        assertTrue(HttpUtil.getTOKEN(w).length() > 0);
        assertTrue(cookie.contains("csrftoken=" + HttpUtil.getTOKEN(w)));
    }

    @Test
    public void linksRouteToTheAppsScreens() {
        WebActivity w = web(PAGE);
        // Only this first tap's return value is asserted; later taps check just the intent they
        // start. Product links give the id as a string extra, search links a SearchObj, and pay
        // links a ToPayObj whose payment is 1 for WeChat and 2 for Alipay.
        assertTrue(tap(w, OtherFinals.URL_HEAD + "/m/detail/3"));
        Intent detail = next(w);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("data"));
        tap(w, OtherFinals.URL_HEAD + "/api/search_product/?global_category_id=31");
        assertEquals("31", ((SearchObj) next(w).getSerializableExtra("data")).getGlobal_category_id());
        tap(w, OtherFinals.URL_HEAD + "/wechatpay/B0001");
        ToPayObj wx = (ToPayObj) next(w).getSerializableExtra("data");
        assertEquals("B0001", wx.getBatch_no());
        assertEquals("1", wx.getPayment());
        tap(w, OtherFinals.URL_HEAD + "/alipay/B0002");
        assertEquals("2", ((ToPayObj) next(w).getSerializableExtra("data")).getPayment());
        tap(w, OtherFinals.URL_HEAD + "/m/login/?next=/m/myorders/");
        assertEquals(LoginActivity.class.getName(), next(w).getComponent().getClassName());
        // The site's root link goes to HomeActivity and also finishes this web screen.
        tap(w, OtherFinals.URL_HEAD + "/m/");
        assertEquals(HomeActivity.class.getName(), next(w).getComponent().getClassName());
        assertTrue(w.isFinishing());
    }

    @Test
    public void theBackArrowWalksTheHistoryAndHardwareBackCloses() {
        WebActivity w = web(PAGE);
        String second = OtherFinals.URL_HEAD + "/m/activity/2/";
        // Another activity page is not taken over by the app, so it stays in the page.
        assertTrue(!tap(w, second));
        // The first press of the back arrow does not finish the screen but shows the close button;
        // the second press finishes it.
        w.findViewById(R.id.iv_left).performClick();
        assertEquals(View.VISIBLE, w.findViewById(R.id.tv_close).getVisibility());
        assertEquals(PAGE, shadowOf(page(w)).getLastLoadedUrl());
        assertTrue(!w.isFinishing());
        w.findViewById(R.id.iv_left).performClick();
        assertTrue(w.isFinishing());
        WebActivity other = web(PAGE);
        // Hardware back closes the screen at once and sets RESULT_OK.
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
    }

    @Test
    public void loadFinishSetsTheTitleBarAndTheShareButton() {
        WebActivity w = web(PAGE);
        WebViewClient client = shadowOf(page(w)).getWebViewClient();
        // onPageFinished picks the title bar from the finished URL: a shop page shows ll_title1
        // and hides ll_title, while the cart page shows ll_title with the share button INVISIBLE,
        // so it keeps its space.
        client.onPageFinished(page(w), OtherFinals.URL_HEAD + "/m/shop/1/");
        assertEquals(View.VISIBLE, w.findViewById(R.id.ll_title1).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.ll_title).getVisibility());
        client.onPageFinished(page(w), OtherFinals.URL_HEAD + "/m/shop_cart/");
        assertEquals(View.VISIBLE, w.findViewById(R.id.ll_title).getVisibility());
        assertEquals(View.INVISIBLE, w.findViewById(R.id.ll_share).getVisibility());
    }

    @Test
    public void aPageIsSharedWithTheIconThatItNames() throws Exception {
        String news = OtherFinals.URL_HEAD + "/m/news/2/";
        WebActivity w = web(news);
        shadowOf(page(w)).getWebViewClient().onPageFinished(page(w), news);
        // the renderer's part: the script returns the src of the page's id_wx_icon, JSON-quoted
        String html = new String(new URL(news).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher icon = Pattern.compile("id=\"id_wx_icon\" src=\"([^\"]+)\"").matcher(html);
        assertTrue(icon.find());
        // The quotes mimic evaluateJavascript, which hands a string result back JSON-encoded; the
        // activity must strip them and keep an absolute icon URL in img_url.
        shadowOf(page(w)).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + icon.group(1) + "\"");
        assertEquals(OtherFinals.URL_HEAD + "/static/img/p3.png", AppDriver.field(w, "img_url"));
    }

    @Test
    public void theLinkCopiedIsThePageOnScreen() {
        WebActivity w = web(PAGE);
        String second = OtherFinals.URL_HEAD + "/m/activity/2/";
        assertTrue(!tap(w, second));
        // Once the second page finishes loading, copy must put that URL on the clipboard rather
        // than the URL the activity was started with.
        shadowOf(page(w)).getWebViewClient().onPageFinished(page(w), second);
        share(w).getView().findViewById(R.id.tv_copy).performClick();
        assertEquals(second, ((android.text.ClipboardManager) w.getSystemService(Activity.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void shareGoesToTheShareServiceAndIsCounted() {
        WebActivity w = web(PAGE);
        int before = AppDriver.server().shareCount(PAGE);
        share(w).getView().findViewById(R.id.tv_sina).performClick();
        // Polled, because the count changes only after the app's share report reaches the server.
        assertTrue(AppDriver.waitFor(() -> AppDriver.server().shareCount(PAGE) == before + 1, 10));
    }

    @Test
    public void payResultsAreShown() {
        WebActivity w = web(PAGE);
        // A pay_result broadcast with data OK or FAIL each gives its own toast: payment succeeded,
        // or failed or cancelled.
        w.sendBroadcast(new Intent("pay_result").putExtra("data", "OK"));
        AppDriver.waitFor(() -> false, 1);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        w.sendBroadcast(new Intent("pay_result").putExtra("data", "FAIL"));
        AppDriver.waitFor(() -> false, 1);
        assertEquals("支付失败或取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCartTabLoadsTheCartPageAnewOnEachVisit() {
        AppDriver.login(home);
        home.findViewById(R.id.tv_shopping).performClick();
        AppDriver.waitFor(() -> false, 1);
        // The cart page sits in HomeActivity, so page and tap search the home window and started
        // activities are read from home.
        WebView cart = page(home);
        assertEquals(OtherFinals.URL_HEAD + "/m/shop_cart/", shadowOf(cart).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(OtherFinals.URL_HEAD).contains("sessionid=" + HttpUtil.getSESSIONID(home)));
        assertTrue(tap(home, OtherFinals.URL_HEAD + "/m/detail/2"));
        assertEquals("2", next(home).getStringExtra("data"));
        home.findViewById(R.id.tv_home).performClick();
        home.findViewById(R.id.tv_shopping).performClick();
        AppDriver.waitFor(() -> false, 1);
        // Leaving the tab and coming back must build a new renderer view rather than reuse the old
        // one, so the cart is loaded anew.
        assertNotSame(cart, page(home));
    }

    private PayActivity pay(String batch, String payment) {
        AppDriver.login(home);
        ToPayObj order = new ToPayObj();
        order.setBatch_no(batch);
        order.setPayment(payment);
        // Signs in first, then starts PayActivity with a ToPayObj holding the batch number and
        // payment kind (1 WeChat, 2 Alipay) as the data extra.
        return AppDriver.start(new Intent(home, PayActivity.class).putExtra("data", order));
    }

    @Test
    public void weChatPayIsAnsweredAsCancelled() {
        WebActivity w = web(PAGE);
        PayActivity p = pay("B0001", "1");
        // The WeChat API starts its entry screen from the application context with
        // FLAG_ACTIVITY_NEW_TASK, so the start is recorded on the application's shadow, not on the
        // pay screen's.
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10));
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Starting that screen delivers the cancelled answer carried in its extras; PayActivity
        // must then finish and show the failed-or-cancelled toast.
        AppDriver.start(wx);
        AppDriver.waitFor(() -> false, 1);
        assertTrue(p.isFinishing());
        assertEquals("支付失败或取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipaySignsTheOrderAndIsAnsweredUnpaid() {
        WebActivity w = web(PAGE);
        PayActivity p = pay("B0002", "2");
        // Alipay's task answers unpaid, so PayActivity finishes with the same toast; the server
        // must still hold a signature for the batch, showing the order was sent to be signed.
        assertTrue(AppDriver.waitFor(p::isFinishing, 10));
        assertEquals("支付失败或取消", ShadowToast.getTextOfLatestToast());
        assertNotNull(AppDriver.server().sign("B0002"));
    }

    @Test
    public void anUnknownBatchShowsTheServersMessage() {
        PayActivity p = pay("B9999", "1");
        // For an unknown batch the server's own message, order missing or already paid, reaches
        // the toast.
        assertTrue(AppDriver.waitFor(() -> "订单不存在或已支付".equals(ShadowToast.getTextOfLatestToast()), 10));
    }
}
