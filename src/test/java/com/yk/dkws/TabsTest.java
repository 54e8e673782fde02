/*
 * Robolectric tests of the home screen's type (category) and group (feed) tabs, driven through
 * AppDriver against the test server. Each test starts from a fresh home activity with cookies
 * cleared, so nothing is signed in until a test calls AppDriver.login. Helpers open a tab and wait
 * until its list holds data. Tests then click rows or their child views and check the intent the
 * home activity started next, its extras, the latest toast or the server's share count.
 */
package com.yk.dkws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.PicShowObj;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.product.PicPreviewActivity;
import com.yk.dkws.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Home activity from AppDriver, rebuilt before each test; every click and started-activity
     * check goes through it.
     */
    private Activity home;

    @Before
    public void setUp() {
        AppDriver.server();
        // Clearing the stored cookie means the login-gated tabs and share buttons start signed out
        // in every test.
        HttpUtil.ClearCookie(AppDriver.context());
        home = AppDriver.home();
    }

    /**
     * Pops the next recorded start from the home activity's shadow, so each call consumes one
     * intent; if nothing was started it gives null.
     */
    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Adapter positions count header views first, so data row p sits at p plus the header
        // count: with one header, row 0 is adapter position 1. A null convertView builds a fresh
        // row view on each call, so two calls never return the same object.
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }

    private ListView typeDetail() {
        home.findViewById(R.id.tv_type).performClick();
        // This first wait is not asserted; if the list never appears, the cast below gets null and
        // the adapter call throws.
        AppDriver.waitFor(() -> home.findViewById(R.id.lv_type_detail) != null, 5);
        ListView detail = (ListView) home.findViewById(R.id.lv_type_detail);
        // The detail list can exist before its adapter holds rows, so the test waits up to 10 for
        // the category data.
        assertTrue(AppDriver.waitFor(() -> detail.getAdapter().getCount() > 0, 10));
        return detail;
    }

    @Test
    public void typeTabListsCategoriesAndTheirChildren() {
        ListView detail = typeDetail();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.ll_type);
        // Two categories come back, the first with two child rows and the second with one;
        // clicking the second tab refills the same detail list and moves the selected state off
        // the first tab.
        assertEquals(2, tabs.getChildCount());
        assertEquals(2, detail.getAdapter().getCount());
        tabs.getChildAt(1).findViewById(R.id.tv_type).performClick();
        assertEquals(1, detail.getAdapter().getCount());
        assertTrue(tabs.getChildAt(1).findViewById(R.id.tv_type).isSelected());
        assertTrue(!tabs.getChildAt(0).findViewById(R.id.tv_type).isSelected());
    }

    @Test
    public void typeLabelsOpenTheirCategorySearch() {
        ListView detail = typeDetail();
        // The label in the first row starts a search for category 31, and the more link in the
        // second row starts SearchActivity for category 32; in both the SearchObj travels as the
        // serializable data extra.
        row(detail, 0).findViewById(R.id.tv_label).performClick();
        SearchObj label = (SearchObj) next().getSerializableExtra("data");
        assertEquals("31", label.getGlobal_category_id());
        assertEquals("连衣裙", label.getGlobal_catefory_name());
        row(detail, 1).findViewById(R.id.tv_more).performClick();
        Intent more = next();
        assertEquals(SearchActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("32", ((SearchObj) more.getSerializableExtra("data")).getGlobal_category_id());
        assertEquals("衬衫", ((SearchObj) more.getSerializableExtra("data")).getGlobal_catefory_name());
    }

    private ListView group() {
        home.findViewById(R.id.tv_group).performClick();
        AppDriver.waitFor(() -> home.findViewById(R.id.lv_group) != null, 5);
        // The pull-to-refresh widget wraps an inner ListView; rows, headers and footers are all
        // read from that inner list.
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.lv_group)).getRefreshableView();
        // Header and footer views also count in the adapter, so the data rows are the count minus
        // both; the feed is ready when exactly three posts show.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3, 10));
        return list;
    }

    @Test
    public void groupFeedShowsPostsNewestFirst() {
        ListView list = group();
        // Rows 0 to 2 come newest first: 10 minutes, 2 hours and 1 day ago. The first post shows
        // the push tag and one big image, the second a four-image table without the push tag, the
        // third a picture grid.
        View first = row(list, 0);
        assertEquals("杭州女装旗舰店", ((TextView) first.findViewById(R.id.tv_store)).getText().toString());
        assertEquals("10分钟前", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_push).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_big_img).getVisibility());
        View second = row(list, 1);
        assertEquals("2小时前", ((TextView) second.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tl_img_4).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_push).getVisibility());
        View third = row(list, 2);
        assertEquals("1天前", ((TextView) third.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, third.findViewById(R.id.gv_pics).getVisibility());
    }

    @Test
    public void groupPagesAndSaysWhenThereIsNoMore() {
        ListView list = group();
        PullToRefreshListView ptr = (PullToRefreshListView) home.findViewById(R.id.lv_group);
        // A condition that is always false never succeeds, so waitFor acts as a plain pause of its
        // limit; here it lets the first load settle before paging.
        AppDriver.waitFor(() -> false, 1);
        for (int i = 0; i < 4; i++) {
            // Pulls with false ask for further pages; afterwards the feed still holds three rows
            // and the toast says there is no more data.
            AppDriver.pull(ptr, false);
            AppDriver.waitFor(() -> false, 1);
        }
        assertTrue(AppDriver.waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // network(null) takes the device offline and hands back the previous network info, which
        // is passed back later to restore it.
        NetworkInfo online = AppDriver.network(null);
        Object feed = AppDriver.field(home, "groupFra");
        int page = AppDriver.field(feed, "page");
        AppDriver.pull(ptr, false);
        // Offline, the pull must show some other toast and leave the group fragment's private page
        // counter unchanged, so a failed load does not skip a page.
        assertTrue(AppDriver.waitFor(() -> !"暂无更多数据".equals(ShadowToast.getTextOfLatestToast()), 5));
        assertEquals(page, (int) AppDriver.<Integer>field(feed, "page"));
        AppDriver.network(online);
        for (int i = 0; i < 4; i++) {
            // Pulls with true refresh from the top; after four refreshes the list still holds
            // exactly three posts, not duplicates.
            AppDriver.pull(ptr, true);
            AppDriver.waitFor(() -> false, 1);
        }
        AppDriver.waitFor(() -> false, 2);
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void groupTabsForFavouritesAndLikesNeedALogin() {
        group();
        // Signed out, both the favourites and likes tabs start LoginActivity instead of loading;
        // after login the favourites tab loads, shows the empty-data toast and becomes selected.
        home.findViewById(R.id.ll_collect).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.ll_like).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        AppDriver.login(home);
        home.findViewById(R.id.ll_collect).performClick();
        assertTrue(AppDriver.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertTrue(home.findViewById(R.id.ll_collect).isSelected());
    }

    @Test
    public void groupTapsOpenThePostTheShopAndThePictures() {
        ListView list = group();
        // The position passed is the header count, which is data row 0; its post opens in
        // WebActivity with the news URL as the data extra.
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        Intent post = next();
        assertEquals(WebActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(post.getStringExtra("data").endsWith("/m/news/1/"));
        row(list, 1).findViewById(R.id.tv_store).performClick();
        assertTrue(next().getStringExtra("data").endsWith("/m/shop/2/"));
        // The third image, iv_img3, must open the preview at index 2, so the index counts from
        // zero.
        row(list, 1).findViewById(R.id.iv_img3).performClick();
        Intent preview = next();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, ((PicShowObj) preview.getSerializableExtra("data")).getIndex());
    }

    @Test
    public void groupShareGoesToTheShareServiceAndIsCounted() {
        ListView list = group();
        // Signed out, the share icon starts LoginActivity rather than opening the dialog.
        row(list, 0).findViewById(R.id.iv_share).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        AppDriver.login(home);
        // The URL is built from the server's own HEAD, so the count is read for the same link that
        // post 1 points to.
        String url = dkws.server.StubServer.HEAD + "/m/news/1/";
        int before = AppDriver.server().shareCount(url);
        row(list, 0).findViewById(R.id.iv_share).performClick();
        AppDriver.waitFor(() -> false, 1);
        // After a pause for the dialog to be added, it is found by its fragment tag share.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("share");
        assertEquals("分享链接", ((TextView) dialog.getView().findViewById(R.id.tv_copy)).getText().toString());
        dialog.getView().findViewById(R.id.tv_copy).performClick();
        // The count is polled because it rises only once the share request reaches the server;
        // success is then reported with a toast.
        assertTrue(AppDriver.waitFor(() -> AppDriver.server().shareCount(url) == before + 1, 10));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
