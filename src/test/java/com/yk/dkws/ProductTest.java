/*
 * Opens product detail and buy screens for the stub server's product ids. It checks how sale
 * types, shipping, favourites, downloads, shares, media previews and cart rules show up. Before
 * each test, setUp readies the server, clears cookies and opens home. The detail helper starts
 * ProductDetailActivity with an id and waits until the name or the state image appears, so callers
 * get either a loaded screen or a failed one. The buy and choose helpers drive ProductBuyActivity,
 * and share looks up the share dialog by its tag after a pause. Tests that need a user call
 * AppDriver.login on home before the steps that require it.
 */
package com.yk.dkws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.PicShowObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.product.PicPreviewActivity;
import com.yk.dkws.ui.product.ProductBuyActivity;
import com.yk.dkws.ui.product.ProductDetailActivity;
import com.yk.dkws.ui.product.VideoPreviewActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    private Activity home;

    @Before
    public void setUp() {
        AppDriver.server();
        HttpUtil.ClearCookie(AppDriver.context());
        // Each test starts from a fresh home screen, logged out.
        home = AppDriver.home();
    }

    private ProductDetailActivity detail(String id) {
        ProductDetailActivity d = AppDriver.start(new Intent(home, ProductDetailActivity.class).putExtra("data", id));
        // The wait covers both outcomes: a filled name for a known product, or the visible state
        // image for an unknown one such as 99. It is not asserted, so a timeout only shows up in
        // later checks.
        AppDriver.waitFor(() -> text(d, R.id.tv_name).length() > 0 || d.findViewById(R.id.iv_state).getVisibility() == View.VISIBLE, 10);
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static DialogFragment share(Activity a) {
        AppDriver.waitFor(() -> false, 1);
        // Looked up by the tag share after a pause; if the dialog did not open, this is null and
        // the caller's getView fails.
        return (DialogFragment) ((ProductDetailActivity) a).getSupportFragmentManager().findFragmentByTag("share");
    }

    @Test
    public void aProductTapShowsItsDetail() {
        // Dismisses the ad layer so the list can be reached.
        home.findViewById(R.id.tv_pass).performClick();
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) home.findViewById(R.id.lv_shuffling)).getRefreshableView();
        AppDriver.waitFor(() -> list.getAdapter().getCount() > 2, 10);
        GridView grid = (GridView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.gv_product);
        // A null view at position 0 with id 0 is expected to open the first product of the first
        // section.
        grid.performItemClick(null, 0, 0);
        ProductDetailActivity d = AppDriver.follow(home);
        assertTrue(AppDriver.waitFor(() -> "碎花连衣裙".equals(text(d, R.id.tv_name)), 10));
        assertEquals("89.00-99.00", text(d, R.id.tv_product_price));
        assertEquals("￥129元", text(d, R.id.tv_old_price));
        assertEquals("杭州女装旗舰店", text(d, R.id.tv_store));
        assertEquals("金牌认证", text(d, R.id.tv_level));
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_money).getVisibility());
        // The picture grid holds two pictures, and the second URL ends in /p4.png.
        assertEquals(2, ((GridView) d.findViewById(R.id.gv_pic)).getAdapter().getCount());
        assertTrue(((String) ((GridView) d.findViewById(R.id.gv_pic)).getAdapter().getItem(1)).endsWith("/p4.png"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_play).getVisibility());
        assertEquals("立即购买", text(d, R.id.tv_buy));
    }

    @Test
    public void saleTypesShowTheirCountdownsAndQuantities() {
        // A flash sale swaps the buy label, hides the price row and shows the countdown.
        ProductDetailActivity flash = detail("2");
        assertEquals("马上抢", text(flash, R.id.tv_buy));
        assertEquals(View.GONE, flash.findViewById(R.id.ll_price).getVisibility());
        assertTrue(flash.findViewById(R.id.tv_time1).isShown());
        // Product 3 is a group sale that has not started yet and has no members.
        ProductDetailActivity group = detail("3");
        assertEquals("未开始", text(group, R.id.tv_state));
        assertEquals("50人成团", text(group, R.id.tv_create_group_num));
        assertEquals("已有0人参团", text(group, R.id.tv_group_num));
        // Waits for the countdown to tick into its first shown value before the whole row is read.
        assertTrue(AppDriver.waitFor(() -> text(group, R.id.tv_time1).equals("01"), 3));
        assertEquals("剩余0天", text(group, R.id.tv_day));
        ViewGroup countdown = (ViewGroup) group.findViewById(R.id.tv_day).getParent();
        StringBuilder shown = new StringBuilder();
        // Joins the text of every child of the day label's row: the day text followed by four
        // two-digit cells with colons between them.
        for (int i = 0; i < countdown.getChildCount(); i++)
            shown.append(((TextView) countdown.getChildAt(i)).getText());
        assertTrue(shown.toString().matches("剩余0天\\d\\d:\\d\\d:\\d\\d:\\d\\d"));
        int[] state = new int[2], row = new int[2];
        group.findViewById(R.id.rl_state).getLocationInWindow(state);
        countdown.getLocationInWindow(row);
        // Window y positions: the countdown row must start at or below the bottom of rl_state, so
        // with rl_state at y 100 and height 40 the row must be at 140 or lower.
        assertTrue(row[1] >= state[1] + group.findViewById(R.id.rl_state).getHeight());
        // A promotion shows sold and total counts: 10 of 30.
        ProductDetailActivity promotion = detail("4");
        assertEquals(View.VISIBLE, promotion.findViewById(R.id.ll_promotion).getVisibility());
        assertEquals("已售10", text(promotion, R.id.tv_promotion_num));
        assertEquals("/共30件", text(promotion, R.id.tv_promotion_total_num));
    }

    @Test
    public void shippingPresaleAndSaleShowAsTheProductSays() {
        ProductDetailActivity d = detail("1");
        // Product 1 ships free and is on sale, while product 6 is a presale with both buy buttons
        // GONE.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_baoyou).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tv_yushou).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_buy).getVisibility());
        ProductDetailActivity other = detail("6");
        assertEquals(View.GONE, other.findViewById(R.id.tv_baoyou).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_yushou).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.tv_add).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.tv_buy).getVisibility());
    }

    @Test
    public void anUnknownProductShowsTheNoProductImage() {
        // An unknown id shows the no-product image and a toast instead of details.
        ProductDetailActivity d = detail("99");
        ImageView state = (ImageView) d.findViewById(R.id.iv_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(R.drawable.ic_noproduct, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals("该商品不存在或已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesNeedALoginAndToggle() {
        ProductDetailActivity d = detail("5");
        // Without a login, the collect tap starts login.
        d.findViewById(R.id.tv_collect).performClick();
        Intent login = next(d);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppDriver.login(home);
        // After logging in, the screen is handed an OK result for the login intent, as a return
        // from the login screen would do.
        shadowOf(d).receiveResult(login, Activity.RESULT_OK, null);
        AppDriver.waitFor(() -> false, 2);
        d.findViewById(R.id.tv_collect).performClick();
        // Each tap toggles the product favourite, moving the count from 1 to 0 and the selected
        // state with it.
        assertTrue(AppDriver.waitFor(() -> "收藏(1)".equals(text(d, R.id.tv_collect)), 10));
        assertTrue(d.findViewById(R.id.tv_collect).isSelected());
        d.findViewById(R.id.tv_collect).performClick();
        assertTrue(AppDriver.waitFor(() -> "收藏(0)".equals(text(d, R.id.tv_collect)), 10));
        d.findViewById(R.id.ll_store_collect).performClick();
        assertTrue(AppDriver.waitFor(() -> "已收藏店铺".equals(text(d, R.id.tv_store_collect)), 10));
        // A new screen for the same product loads the store favourite as selected, so that state
        // came back from the server.
        ProductDetailActivity again = detail("5");
        assertTrue(again.findViewById(R.id.ll_store_collect).isSelected());
        again.findViewById(R.id.ll_store_collect).performClick();
        assertTrue(AppDriver.waitFor(() -> "收藏店铺".equals(text(again, R.id.tv_store_collect)), 10));
    }

    @Test
    public void downloadSavesThePicturesAndIsCounted() {
        ProductDetailActivity d = detail("6");
        File dir = new File(OtherFinals.DIR_IMG);
        // dir.list() is null when the folder doesn't exist yet, and that counts as 0 files.
        int before = dir.list() == null ? 0 : dir.list().length;
        d.findViewById(R.id.tv_download).performClick();
        // The label counts the tap at once, before any file arrives.
        assertEquals("下载(1)", text(d, R.id.tv_download));
        // Waits up to 15 for two new files in the image folder.
        assertTrue(AppDriver.waitFor(() -> dir.list() != null && dir.list().length == before + 2, 15));
        // The server's download_time for product 6 must reach 1, showing the download was
        // reported.
        assertTrue(AppDriver.waitFor(() -> "1".equals(AppDriver.server().product("6").get("download_time").getAsString()), 5));
    }

    @Test
    public void aDownloadEndingAfterTheScreenClosesShowsNothing() {
        // A controller is used so the screen can be destroyed while its download is still running.
        ActivityController<ProductDetailActivity> screen = AppDriver.build(new Intent(home, ProductDetailActivity.class).putExtra("data", "6"));
        ProductDetailActivity d = screen.get();
        assertTrue(AppDriver.waitFor(() -> text(d, R.id.tv_name).length() > 0, 10));
        d.findViewById(R.id.tv_download).performClick();
        // The dialog shown for the download, kept so it can be compared later.
        Dialog progress = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        AppDriver.waitFor(() -> false, 3);
        // After the screen is gone and time has passed, the latest dialog must still be the same
        // one, so nothing new was shown.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareNeedsALoginAndGoesToTheShareServiceAndIsCounted() {
        ProductDetailActivity d = detail("1");
        d.findViewById(R.id.tv_share).performClick();
        // Without a login, share opens login first.
        assertEquals(LoginActivity.class.getName(), next(d).getComponent().getClassName());
        AppDriver.login(home);
        // Shares are counted per URL by the stub, and this URL is the server head plus the
        // product's detail path.
        String url = dkws.server.StubServer.HEAD + "/m/detail/1";
        int before = AppDriver.server().shareCount(url);
        d.findViewById(R.id.tv_share).performClick();
        // Copying the link is expected to raise the stub's count for that URL by one.
        share(d).getView().findViewById(R.id.tv_copy).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.server().shareCount(url) == before + 1, 10));
        // Recorded before the second share so its increment can be checked.
        int shared = Integer.parseInt(AppDriver.server().product("1").get("share_time").getAsString());
        d.findViewById(R.id.tv_share).performClick();
        // Sharing to the other service must raise share_time by one and toast success.
        share(d).getView().findViewById(R.id.tv_sina).performClick();
        assertTrue(AppDriver.waitFor(() -> Integer.parseInt(AppDriver.server().product("1").get("share_time").getAsString()) == shared + 1, 10));
        assertTrue(AppDriver.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 5));
    }

    @Test
    public void shopHelpVideoAndPicturesOpenTheirScreens() throws Exception {
        ProductDetailActivity d = detail("1");
        d.findViewById(R.id.ll_store).performClick();
        // Tapping the shop and help entries hands their pages on as URLs in the data extra.
        assertTrue(next(d).getStringExtra("data").endsWith("/m/shop/1/"));
        d.findViewById(R.id.tv_help).performClick();
        assertTrue(next(d).getStringExtra("data").endsWith("/m/service/1/"));
        d.findViewById(R.id.rl_play).performClick();
        Intent video = next(d);
        assertEquals(VideoPreviewActivity.class.getName(), video.getComponent().getClassName());
        Activity player = AppDriver.start(video);
        String played = shadowOf((VideoView) player.findViewById(R.id.vv_player)).getVideoURIString();
        // Fetches the player's URI over HTTP to confirm that the server serves an mp4 there.
        HttpURLConnection file = (HttpURLConnection) new URL(played).openConnection();
        assertEquals(200, file.getResponseCode());
        assertEquals("video/mp4", file.getContentType());
        VideoView view = (VideoView) player.findViewById(R.id.vv_player);
        MediaPlayer media = new MediaPlayer();
        // Calls the prepared listener by hand with a fresh MediaPlayer; the loading dialog stays
        // until the rendering-start info arrives, then hides.
        shadowOf(view).getOnPreparedListener().onPrepared(media);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(media).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Tapping the video area closes the player.
        player.findViewById(R.id.ll_video).performClick();
        assertTrue(player.isFinishing());
        GridView grid = (GridView) d.findViewById(R.id.gv_pic);
        // Tapping picture 1 passes index 1, and the preview pager opens on that page with one dot
        // per picture.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_pic).performClick();
        Intent pic = next(d);
        assertEquals(PicPreviewActivity.class.getName(), pic.getComponent().getClassName());
        assertEquals(1, ((PicShowObj) pic.getSerializableExtra("data")).getIndex());
        Activity preview = AppDriver.start(pic);
        ViewPager pager = (ViewPager) preview.findViewById(R.id.vp_pic);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((ViewGroup) preview.findViewById(R.id.ll_dots)).getChildCount());
    }

    private ProductBuyActivity buy(ProductDetailActivity d, int button) {
        // Taps the given button on detail and returns the buy screen it starts.
        d.findViewById(button).performClick();
        return AppDriver.follow(d);
    }

    /**
     * Taps the name text of the option at index in the given flow layout.
     */
    private static void choose(ProductBuyActivity b, int flow, int index) {
        ((ViewGroup) b.findViewById(flow)).getChildAt(index).findViewById(R.id.tv_name).performClick();
    }

    @Test
    public void addingToTheCartChecksVariantAndStock() {
        AppDriver.login(home);
        ProductDetailActivity d = detail("1");
        ProductBuyActivity b = buy(d, R.id.tv_add);
        // Stock reads 8 before any choice and 3 once the first colour and second size are picked.
        assertEquals("剩余库存8件", text(b, R.id.tv_last_num));
        b.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择  颜色 尺码", ShadowToast.getTextOfLatestToast());
        choose(b, R.id.fl_type_one, 0);
        choose(b, R.id.fl_type_two, 1);
        assertEquals("剩余库存3件", text(b, R.id.tv_last_num));
        // Four taps on add stop at a quantity of 3, the stock of this choice.
        for (int i = 0; i < 4; i++)
            b.findViewById(R.id.iv_add).performClick();
        assertEquals("3", text(b, R.id.tv_num));
        b.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppDriver.waitFor(() -> "添加成功，在购物车等亲～".equals(ShadowToast.getTextOfLatestToast()), 10));
        // Switching to a combination with no stock resets the quantity to 0, and the add is
        // refused.
        choose(b, R.id.fl_type_one, 1);
        choose(b, R.id.fl_type_two, 0);
        assertEquals("0", text(b, R.id.tv_num));
        b.findViewById(R.id.tv_ok).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // In the multi-row list, row 2 shows 0 stock and its add button is not clickable.
        b.findViewById(R.id.tv_buy_some).performClick();
        ListView rows = (ListView) b.findViewById(R.id.lv_num);
        View soldOut = rows.getAdapter().getView(2, null, rows);
        assertEquals("剩余库存0件", ((TextView) soldOut.findViewById(R.id.tv_last_num)).getText().toString());
        assertFalse(soldOut.findViewById(R.id.iv_add).isClickable());

        // Product 3 has no stock, so adding it is refused at once.
        ProductBuyActivity none = buy(detail("3"), R.id.tv_add);
        none.findViewById(R.id.tv_ok).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingNowOpensTheCartPage() {
        AppDriver.login(home);
        ProductDetailActivity d = detail("5");
        ProductBuyActivity b = buy(d, R.id.tv_buy);
        // Buying now starts at a quantity of 1.
        assertEquals("1", text(b, R.id.tv_num));
        b.findViewById(R.id.tv_ok).performClick();
        // Waits for the reply before reading the cart intent, which opens the shop cart page in
        // WebActivity.
        assertTrue(AppDriver.waitFor(() -> shadowOf(b).peekNextStartedActivity() != null, 10));
        Intent cart = next(b);
        assertEquals(WebActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(OtherFinals.URL_HEAD + "/m/shop_cart/", cart.getStringExtra("data"));
    }
}
