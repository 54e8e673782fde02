/*
 * Drives the home screen against the stub server and checks what its list, banner, notice ticker
 * and taps produce. Before each test, setUp readies the server and clears cookies, so each test
 * starts with no session. Most tests then call openHome, which waits for the list to fill and
 * dismisses the ad layer. The section helper builds one home row, and next reads the activity the
 * home screen last asked to start. The fields home and list are set only by openHome, or by a test
 * that assigns them itself.
 */
package com.yk.dkws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.HomeDataObj;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.ShufflingObj;
import com.yk.dkws.ui.HomeActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.search.ScanningActivity;
import com.yk.dkws.ui.search.SearchActivity;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.AutoTextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by openHome or by the ticker test; it is null before either runs.
     */
    private Activity home;
    /**
     * The plain ListView inside the pull-to-refresh wrapper; its adapter counts header and footer
     * views as well as home sections.
     */
    private ListView list;

    @Before
    public void setUp() {
        // Makes the stub server ready to answer the app's requests; later calls to
        // AppDriver.server() return that same server for checks.
        AppDriver.server();
        // Clearing cookies keeps a session from an earlier test from making this one look logged
        // in.
        HttpUtil.ClearCookie(AppDriver.context());
    }

    private void openHome() {
        home = AppDriver.home();
        list = ((PullToRefreshListView) home.findViewById(R.id.lv_shuffling)).getRefreshableView();
        // More than two adapter items means sections arrived beyond the header and footer; waitFor
        // returns false after its limit, and the assertion then fails.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() > 2, 10));
        // Skips the ad layer so it can't cover the views the test taps next.
        home.findViewById(R.id.tv_pass).performClick();
    }

    /** The row of the home section at position, as the list builds it. */
    private View section(int position) {
        // Positions given here count home sections only, so the header count is added: section 0
        // with one header is adapter position 1. Passing a null convertView builds a fresh row,
        // which works even for rows that are off screen.
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeDataShowsAndIsKept() {
        openHome();
        ViewPager banner = (ViewPager) home.findViewById(R.id.bp_ad);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.ll_dots)).getChildCount());
        // Subtracting the header and footer leaves the five sections the stub data holds.
        assertEquals(5, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        String hint = ((TextView) home.findViewById(R.id.tv_hint)).getText().toString();
        // Either of two search words may be chosen for the hint, so the test accepts both.
        assertTrue(hint.equals("连衣裙") || hint.equals("衬衫"));
        // The last adapter item is the footer, whose WebView is expected to load the download
        // page.
        View footview = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        android.webkit.WebView footer = (android.webkit.WebView) footview.findViewById(R.id.wv_webview);
        assertTrue(shadowOf(footer).getLastLoadedUrl().endsWith("/m/download/"));
        // The home reply is also stored in preferences under homedata; reading it back shows it
        // was kept.
        HomeDataObj kept = (HomeDataObj) PrefUtil.getPreferences(home, "homedata");
        assertEquals("/m/shop_cart/", kept.getShop_cart());
    }

    @Test
    public void theNoticeTickerFollowsAShorterListAndStopsWithTheScreen() throws Exception {
        // A controller is used instead of openHome so the test can pause, stop and destroy this
        // screen itself.
        ActivityController<HomeActivity> screen = AppDriver.build(AppDriver.toHome());
        home = screen.get();
        list = ((PullToRefreshListView) home.findViewById(R.id.lv_shuffling)).getRefreshableView();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() > 2, 10));
        // Header count plus 4 is the fifth section, the row holding the notice ticker.
        int position = list.getHeaderViewsCount() + 4;
        // Scrolling there makes the row a real child of the list, so its ticker exists and is
        // running.
        list.setSelection(position);
        AppDriver.waitFor(() -> list.getLastVisiblePosition() >= position, 2);
        // The child index is the adapter position minus the first visible position: position 5
        // with position 3 first visible gives child 2.
        AutoTextView ticker = (AutoTextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.atv_wheel);
        // The ticker's thread is read by reflection so the test can check later that it has ended.
        Thread thread = AppDriver.field(ticker, "mythread");
        // the ticker's own thread moves to the second notice while the main looper waits
        long end = System.currentTimeMillis() + 10000;
        // Polls in steps of 20 ms, for up to 10 seconds of wall time, until the ticker's index
        // field reaches 1.
        while (AppDriver.<Integer>field(ticker, "i") != 1 && System.currentTimeMillis() < end)
            Thread.sleep(20);
        ShufflingObj notices = (ShufflingObj) list.getAdapter().getItem(position);
        // Cuts the list to one notice while the index is already 1, past the end of the new list,
        // so the ticker has to follow the shorter list.
        ticker.setTextList(new ArrayList<>(notices.getNotices().subList(0, 1)));
        // Running the main looper applies the ticker's queued update before its URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ticker.getUrl().endsWith("/m/activity/1/"));
        // Destroying the screen must end the ticker's thread; join waits up to 5 seconds before
        // the liveness check.
        screen.pause().stop().destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void tapsRouteAsOpenSays() {
        openHome();
        GridView grid = (GridView) section(0).findViewById(R.id.gv_product);
        // Clicking grid item 1 of the first section is expected to open the detail of product id
        // 2.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent detail = next();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("data"));

        // The section's more link opens a product search named after the section.
        section(0).findViewById(R.id.tv_more).performClick();
        SearchObj search = (SearchObj) next().getSerializableExtra("data");
        assertEquals("product", search.getSearch_type());
        assertEquals("连衣裙", search.getSearch_name());

        section(1).findViewById(R.id.iv_img).performClick();
        assertEquals("5", next().getStringExtra("data"));

        section(2).findViewById(R.id.ll_img5_1).performClick();
        assertEquals("1", next().getStringExtra("data"));

        section(3).findViewById(R.id.ll_menu2).performClick();
        Intent store = next();
        assertEquals(SearchActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("store", ((SearchObj) store.getSerializableExtra("data")).getSearch_type());

        section(3).findViewById(R.id.ll_menu3).performClick();
        // The condition never holds, so this call only pauses and lets the tab switch settle
        // before tv_type is checked.
        AppDriver.waitFor(() -> false, 1);
        assertTrue(home.findViewById(R.id.tv_type).isSelected());

        ViewPager banner = (ViewPager) home.findViewById(R.id.bp_ad);
        // instantiateItem builds banner page 1 into a throwaway parent, so its click can be fired
        // without the page being on screen.
        View page = (View) banner.getAdapter().instantiateItem(new FrameLayout(home), 1);
        page.performClick();
        assertTrue(next().getStringExtra("data").endsWith("/m/activity/2/"));
    }

    @Test
    public void pullToRefreshAsksAgain() {
        openHome();
        // With the stored data cleared first, only a fresh reply from the pull can make it
        // non-null again.
        PrefUtil.setPreferences(home, "homedata", (Object) null);
        AppDriver.pull(home.findViewById(R.id.lv_shuffling), true);
        assertTrue(AppDriver.waitFor(() -> PrefUtil.getPreferences(home, "homedata") != null, 10));
    }

    @Test
    public void failureShowsTheNetworkErrorImage() {
        // The first launch shows the intro, so a second launch is needed for the path where
        // loading starts home by itself.
        AppDriver.launch();
        Activity loading = AppDriver.launch();
        AppDriver.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null, 10);
        // Called after loading has asked for home, so the failure hits the home screen's own
        // requests rather than the ad request.
        AppDriver.network(null);
        home = AppDriver.follow(loading);
        ImageView state = (ImageView) home.findViewById(R.id.iv_state);
        assertTrue(AppDriver.waitFor(() -> state.getDrawable() != null, 5));
        assertEquals(R.drawable.bg_neterror, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchScanAndPhoneOpenTheirScreens() {
        openHome();
        home.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.iv_scanning).performClick();
        assertEquals(ScanningActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.tv_call).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        openHome();
        // Expects the update dialog that opening home raises for a newer version from the stub
        // server.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Confirming is expected to start a VIEW intent for the apk download.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> false, 1);
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/static/app.apk"));
    }
}
