/*
 * Robolectric tests drive the search screens the way a user would: open search from the home
 * activity, type a keyword, fire the keyboard's search action, then wait for list rows that arrive
 * asynchronously. Small helpers unwrap a PullToRefreshListView into its inner ListView and count
 * or name rows after skipping the header and footer views, which the adapter's positions include.
 * setUp gives each test a fresh home activity. The tests cover product and store modes, history
 * kept per mode, category links, paging, picture search, the filter screen, and the QR scanner fed
 * a synthetic camera frame.
 */
package com.yk.dkws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.MobileProductListObj;
import com.yk.dkws.obj.SearchObj;
import com.yk.dkws.obj.StoreObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.search.FilterActivity;
import com.yk.dkws.ui.search.ScanningActivity;
import com.yk.dkws.ui.search.SearchActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Created anew in setUp; search() and the scanner test start from it, so each test opens its
     * screens from a fresh instance.
     */
    private Activity home;

    /**
     * Home is created last, after the server call and the cookie clearing, so whatever it loads at
     * start sees that state rather than a session from an earlier test.
     */
    @Before
    public void setUp() {
        AppDriver.server();
        HttpUtil.ClearCookie(AppDriver.context());
        home = AppDriver.home();
    }

    /**
     * Clicking the home search bar starts SearchActivity, and AppDriver.follow returns the
     * activity that click started. Calling this a second time yields a new instance, whose history
     * list shows the searches made in the first.
     */
    private SearchActivity search() {
        home.findViewById(R.id.ll_search).performClick();
        return AppDriver.follow(home);
    }

    /**
     * Setting the text alone does not search. The test fires IME_ACTION_SEARCH on the field, as
     * the keyboard's search key would, to send the query. An empty keyword is allowed and is used
     * to search a whole category.
     */
    private static void find(SearchActivity s, String keyword) {
        EditText et = (EditText) s.findViewById(R.id.et_search);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The id points at a PullToRefreshListView. Its rows live in the ListView it wraps, so
     * assertions read getRefreshableView().
     */
    private static ListView results(Activity s, int id) {
        return ((PullToRefreshListView) s.findViewById(id)).getRefreshableView();
    }

    /**
     * Counts data rows only. The adapter also reports header and footer views: with one header and
     * one footer, 2 products give an adapter count of 4 and rows() of 2.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Row i counts from the first data row, so the header count is added to reach the adapter
     * position. The cast to MobileProductListObj means this only works on the product list.
     */
    private static String name(ListView list, int i) {
        ListAdapter a = list.getAdapter();
        return ((MobileProductListObj) a.getItem(i + list.getHeaderViewsCount())).getProduct_name();
    }

    /**
     * Results arrive asynchronously, so this polls until exactly n rows show, with a limit of 10
     * passed to AppDriver.waitFor. Tests assert on the true it returns.
     */
    private static boolean waitRows(ListView list, int n) {
        return AppDriver.waitFor(() -> rows(list) == n, 10);
    }

    /**
     * A keyword search returns two products, makes the result bar visible and gives the type label
     * a laid-out width. Clicking the second row starts ProductDetailActivity with the product id
     * "4" as a string extra. A second search screen then lists the keyword first in its history.
     */
    @Test
    public void productSearchShowsResultsKeepsTheKeywordAndOpensTheProduct() {
        SearchActivity s = search();
        find(s, "连衣裙");
        ListView list = results(s, R.id.lv_product);
        assertTrue(waitRows(list, 2));
        assertEquals("碎花连衣裙", name(list, 0));
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_result).getVisibility());
        assertTrue(s.findViewById(R.id.tv_type_result).getWidth() > 0);
        // This is an adapter position, so the header count is added to pick data row 1, the second
        // product.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("data"));

        SearchActivity again = search();
        ListView history = (ListView) again.findViewById(R.id.lv_history);
        assertEquals("连衣裙", history.getAdapter().getItem(0));
    }

    /**
     * A keyword with no matches shows the 暂无数据 toast and keeps the history panel visible. A
     * keyword tied to a page opens WebActivity with a URL ending in /m/activity/2/ instead of
     * listing products.
     */
    @Test
    public void emptyResultsAndKeywordPages() {
        SearchActivity s = search();
        find(s, "不存在的商品");
        assertTrue(AppDriver.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals(View.VISIBLE, s.findViewById(R.id.sv_history).getVisibility());
        find(s, "优惠活动");
        // The page starts only after the response, so the test polls with peek and only then takes
        // the intent with get, which also removes it from the queue.
        assertTrue(AppDriver.waitFor(() -> shadowOf(s).peekNextStartedActivity() != null, 10));
        Intent page = shadowOf(s).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("data").endsWith("/m/activity/2/"));
    }

    /**
     * The first page brings 2 rows. The first pull (false) asks for more: the toast shows nothing
     * came and the count stays 2. The second pull (true) refreshes, and after a fixed wait the
     * list still holds 2 rather than 4.
     */
    @Test
    public void pullingUpAsksForTheNextPage() {
        SearchActivity s = search();
        find(s, "衬衫");
        ListView list = results(s, R.id.lv_product);
        assertTrue(waitRows(list, 2));
        AppDriver.pull(s.findViewById(R.id.lv_product), false);
        assertTrue(AppDriver.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals(2, rows(list));
        AppDriver.pull(s.findViewById(R.id.lv_product), true);
        // A condition that is never true makes waitFor just let the given time pass so background
        // work and the UI loop can run. Its result is ignored.
        AppDriver.waitFor(() -> false, 2);
        assertEquals(2, rows(list));
    }

    /**
     * Starting SearchActivity directly with a SearchObj extra acts as a category link: product
     * type, empty name, category id 3. The tag bar shows and 4 products load. Deleting the tag
     * hides the bar, and an empty keyword search then drops the category and returns 6.
     */
    @Test
    public void aCategoryLinkSearchesThatCategory() {
        SearchObj link = new SearchObj();
        link.setSearch_type("product");
        link.setSearch_name("");
        link.setGlobal_category_id("3");
        link.setGlobal_catefory_name("女装");
        SearchActivity s = AppDriver.start(new Intent(home, SearchActivity.class).putExtra("data", link));
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_tag).getVisibility());
        assertTrue(waitRows(results(s, R.id.lv_product), 4));
        s.findViewById(R.id.tv_tag_delete).performClick();
        assertEquals(View.GONE, s.findViewById(R.id.ll_tag).getVisibility());
        find(s, "");
        assertTrue(waitRows(results(s, R.id.lv_product), 6));
    }

    /**
     * Switches the search type to store through the popup menu. The popup is read only after
     * tv_type is clicked and is checked to be showing before tv_store is clicked. The label must
     * then read 店铺.
     */
    private void storeMode(SearchActivity s) {
        s.findViewById(R.id.tv_type).performClick();
        View store = popup(s).getContentView().findViewById(R.id.tv_store);
        assertTrue(popup(s).isShowing());
        store.performClick();
        assertEquals("店铺", ((TextView) s.findViewById(R.id.tv_type)).getText().toString());
    }

    /**
     * Reads SearchActivity's private field menuWindow through AppDriver.field, so renaming that
     * field breaks this helper.
     */
    private static android.widget.PopupWindow popup(SearchActivity s) {
        return AppDriver.field(s, "menuWindow");
    }

    /**
     * Store mode fills lv_store instead of lv_product. The first row is built with getView to
     * check its bound texts, five children under ll_star and a visible tv_level. Clicking it opens
     * a URL ending in /m/shop/1/. A second keyword then replaces the data, and getView is given
     * the earlier row as convertView, so a recycled row must hide tv_level again for the second
     * store.
     */
    @Test
    public void storeModeListsShopsAndOpensTheirPage() {
        SearchActivity s = search();
        storeMode(s);
        find(s, "旗舰");
        ListView list = results(s, R.id.lv_store);
        assertTrue(waitRows(list, 1));
        assertTrue(list.isShown());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("杭州女装旗舰店", ((TextView) row.findViewById(R.id.tv_store)).getText().toString());
        assertEquals("浙江 杭州", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(5, ((ViewGroup) row.findViewById(R.id.ll_star)).getChildCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_level).getVisibility());
        list.performItemClick(row, list.getHeaderViewsCount(), 0);
        assertTrue(shadowOf(s).getNextStartedActivity().getStringExtra("data").endsWith("/m/shop/1/"));
        find(s, "饰品");
        // Items here are StoreObj, not MobileProductListObj, which is why name() is not used on
        // this list.
        assertTrue(AppDriver.waitFor(() -> "义乌饰品店".equals(((StoreObj) list.getAdapter().getItem(list.getHeaderViewsCount())).getName()), 10));
        View recycled = list.getAdapter().getView(list.getHeaderViewsCount(), row, list);
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_level).getVisibility());
    }

    /**
     * Two product searches and one store search are made. A new screen in product mode lists only
     * the 2 product keywords, newest first. Removing the first leaves 条纹, and clicking it searches
     * again for 1 row. Store mode swaps in the single store keyword. Clear asks for confirmation,
     * and after the positive button and a short wait the list is empty.
     */
    @Test
    public void historiesAreKeptApartAndCanBeRemoved() {
        SearchActivity s = search();
        find(s, "条纹");
        assertTrue(waitRows(results(s, R.id.lv_product), 1));
        find(s, "连衣裙");
        assertTrue(waitRows(results(s, R.id.lv_product), 2));
        storeMode(s);
        find(s, "童装");
        assertTrue(waitRows(results(s, R.id.lv_store), 1));

        SearchActivity again = search();
        ListView history = (ListView) again.findViewById(R.id.lv_history);
        assertEquals(2, history.getAdapter().getCount());
        // The remove button exists only on a row view, so the row is built with getView and its
        // iv_remove clicked. The count drops from 2 to 1 with no wait.
        history.getAdapter().getView(0, null, history).findViewById(R.id.iv_remove).performClick();
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("条纹", history.getAdapter().getItem(0));
        // The history count equals its entries, so no header offset applies and position 0 is the
        // first entry.
        history.performItemClick(null, 0, 0);
        assertTrue(waitRows(results(again, R.id.lv_product), 1));
        storeMode(again);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("童装", history.getAdapter().getItem(0));
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals("确认删除全部历史记录？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> false, 1);
        assertEquals(0, history.getAdapter().getCount());
    }

    /**
     * The camera icon starts an ACTION_PICK intent. The test answers it with a file Uri of a temp
     * copy of a PNG from the stubs directory. The returned products fill lv_product and swap the
     * history panel for the result bar, and the first row's tv_product_name must match the item's
     * product name.
     */
    @Test
    public void aPictureSearchShowsTheProductsThatComeBack() throws Exception {
        SearchActivity s = search();
        s.findViewById(R.id.iv_camera).performClick();
        Intent pick = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        // REPLACE_EXISTING is required because createTempFile has already made an empty file at
        // that path, and a plain copy would throw.
        Files.copy(new File("stubs/server/static/img/p3.png").toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ListView list = results(s, R.id.lv_product);
        assertTrue(AppDriver.waitFor(() -> rows(list) > 0, 10));
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.sv_history).getVisibility());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(name(list, 0), ((TextView) row.findViewById(R.id.tv_product_name)).getText().toString());
    }

    /**
     * The filter button starts FilterActivity, and the test starts that intent itself, then waits
     * for its conditions. Area item 1 shows 浙江, and discount item 3 confirmed shows 促销. tv_ok sets
     * a result that is handed back to SearchActivity, and the search reruns to the single product
     * 长款连衣裙.
     */
    @Test
    public void filtersSearchAgainWithTheChosenConditions() {
        SearchActivity s = search();
        find(s, "连衣裙");
        ListView list = results(s, R.id.lv_product);
        assertTrue(waitRows(list, 2));
        s.findViewById(R.id.ll_filter).performClick();
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), open.getComponent().getClassName());
        FilterActivity f = AppDriver.start(open);
        AppDriver.waitFor(() -> false, 2);
        f.findViewById(R.id.ll_area).performClick();
        // clickOnItem picks from the dialog's list. The area choice shows at once, while the
        // discount choice is also confirmed with the positive button below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("浙江", ((TextView) f.findViewById(R.id.tv_area)).getText().toString());
        f.findViewById(R.id.ll_discount).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> false, 1);
        assertEquals("促销", ((TextView) f.findViewById(R.id.tv_discount)).getText().toString());
        f.findViewById(R.id.tv_ok).performClick();
        // The result is not delivered to SearchActivity by itself here, so the test passes
        // FilterActivity's result intent back through receiveResult with the same request intent.
        shadowOf(s).receiveResult(open, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        assertTrue(waitRows(list, 1));
        assertEquals("长款连衣裙", name(list, 0));
    }

    /**
     * After AppDriver.network(null), the filter screen opens and the discount dialog is confirmed
     * after a short wait with no item chosen. The label must still read 不限.
     */
    @Test
    public void discountsCanBeConfirmedBeforeTheConditionsArrive() {
        SearchActivity s = search();
        AppDriver.network(null);
        s.findViewById(R.id.ll_filter).performClick();
        FilterActivity f = AppDriver.start(shadowOf(s).getNextStartedActivity());
        AppDriver.waitFor(() -> false, 1);
        f.findViewById(R.id.ll_discount).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> false, 1);
        assertEquals("不限", ((TextView) f.findViewById(R.id.tv_discount)).getText().toString());
    }

    /**
     * The preview surface is faked, so the test calls surfaceCreated on each registered callback
     * by hand to run the activity's surface setup. The camera the activity then holds is read from
     * its private field camera.
     */
    @Test
    public void theScannerOpensTheLinkOfAQrCode() throws Exception {
        home.findViewById(R.id.iv_scanning).performClick();
        ScanningActivity scan = AppDriver.follow(home);
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback c : holder.getCallbacks())
            c.surfaceCreated(holder);
        Camera camera = AppDriver.field(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        String link = dkws.server.StubServer.HEAD + "/m/activity/2/";
        // The code is square, with each side equal to the shorter preview side: a 640x480 preview
        // gives a 480x480 code drawn from the frame's top-left corner.
        BitMatrix qr = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, Math.min(size.width, size.height), Math.min(size.width, size.height));
        // Sized as a YUV 4:2:0 frame such as NV21, the default preview format: width*height
        // luminance bytes plus half as many for chroma, e.g. 640*480*3/2 = 460800. Only the
        // luminance plane is written, with dark modules 0 and everything else 255, while the
        // chroma bytes stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                frame[y * size.width + x] = (byte) (x < qr.getWidth() && y < qr.getHeight() && qr.get(x, y) ? 0 : 255);
        // No wait follows, so decoding and starting WebActivity must finish within this call. The
        // started intent's data must equal the encoded link exactly.
        shadowOf(camera).invokePreviewCallback(frame);
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("data"));
    }
}
