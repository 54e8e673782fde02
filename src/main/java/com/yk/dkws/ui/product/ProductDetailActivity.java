/*
 * Shows one product's detail screen. It reads the product id from the launching intent, requests
 * the detail, fills every view from the response in setMsg, and then handles taps for buying,
 * favouriting, sharing, video playback and image download. Each network call goes through
 * BaseAsyncTask, and its reply comes back in onSuccess or onFail under the InterfaceFinals code
 * the task was created with. For product types 2 to 4, a MyCountDownTimer runs a countdown whose
 * phase is kept in state, start_time, end_time, daka_time and rest_time. Image download runs on a
 * worker thread, which reports to the main thread through handler; mList is the image list shared
 * by the grid, the download and the share paths.
 */
package com.yk.dkws.ui.product;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.util.BitmapUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.AppSession;
import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.adapter.OnCustomListener;
import com.yk.dkws.adapter.PicAdapter;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.ChildProductsObj;
import com.yk.dkws.obj.MobileProductDetailObj;
import com.yk.dkws.obj.PicShowObj;
import com.yk.dkws.obj.ShareObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.fragment.ShareFragment;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.util.DateUtil;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.util.ShareSuccessListener;
import com.yk.dkws.util.ShareUnshow;
import com.yk.dkws.util.ShareUtil;
import com.yk.dkws.util.StrParseUtil;
import com.yk.dkws.widget.MyGridView;
import com.yk.dkws.widget.ParallaxScrollView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * The activity is the click listener for every tappable view wired in findView. As a
 * ShareFragment.ShareListener, it also receives taps on the share channel buttons in ReturnShare.
 */
public class ProductDetailActivity extends BaseInteractActivity implements
        View.OnClickListener, ShareFragment.ShareListener {
    private TextView tv_title, tv_name, tv_content, tv_type_name1, tv_type1,
            tv_type_name2, tv_type2, tv_store, tv_store_collect, tv_level, tv_address,
            tv_product_price, tv_old_price, tv_share, tv_buy, tv_collect, tv_add, tv_download, tv_help, tv_promotion_num, tv_promotion_total_num,
            tv_state, tv_group_old_price, tv_group_price, tv_create_group_num, tv_group_num, tv_baoyou,
            tv_yushou, tv_limit_num, tv_msg, tv_day,
            tv_time1, tv_time2, tv_time3, tv_time4;
    private ImageView iv_pic, iv_state, im_cut, im_cut_2, iv_store_pic, iv_money, iv_person, iv_exchange, iv_vedio, iv_left;
    private LinearLayout ll_type, ll_detail, ll_promotion, ll_group, ll_price, ll_old_price, ll_store, ll_store_collect, ll_store_info;
    private ParallaxScrollView sv;
    private RelativeLayout rl_title, rl_state;
    private MobileProductDetailObj detail;
    private MyGridView gv_pic;
    private WebView wv_html;
    private RelativeLayout rl_play;
    /**
     * Set from the "data" intent extra in getData. It is used in the detail request path, in the
     * statistic requests and as the favourite target for the product itself.
     */
    private String product_id = "";
    /**
     * Filled from the detail response in setMsg. They are read later by the click handlers, the
     * share handlers and the video preview, so they hold the values of the most recent detail
     * load.
     */
    private String product_img, product_url, product_content, shop_id = "", vedio_url, help_url;
    /**
     * "1" targets the shop and "2" targets the product. onClick sets it just before FavOn or
     * FavOff, and onSuccess reads it again to decide whether the shop label or the product counter
     * changes.
     */
    private String target_type = "";
    private PicAdapter adapter;
    /**
     * Image URLs from the detail response with any "!p" suffix cut off. setMsg clears and refills
     * it in place, and the grid, the download worker and the share helpers all read it.
     */
    private ArrayList<String> mList;
    private DisplayImageOptions options, options_store;
    /**
     * Message codes sent to handler: GETPIC_OK once the worker has finished, and DOING before each
     * single image download.
     */
    private int GETPIC_OK = 0x123;
    private int DOING = 0x000;
    /**
     * Running count of images the worker has started, shown in the progress text. The worker
     * thread writes it and the main thread reads it through the DOING message.
     */
    private int num = 0;
    /**
     * Counters shown in the download and favourite labels. setMsg starts them from the server
     * values, and each later action changes them locally without reloading the detail.
     */
    private int download_num, collect_num = 0;
    /**
     * Becomes true once the first download pass has started. Later taps then only reopen the
     * progress dialog, or report that every image is already saved.
     */
    private boolean startDown = false;
    private boolean isFinish = false;
    /**
     * Volatile because onDestroy writes it on the main thread while the download worker reads it.
     */
    private volatile boolean stopThread = false;
    private String url;
    /**
     * Names of the images the worker has saved. Comparing its size with mList lets a later
     * download tap tell whether the pass is still running.
     */
    private ArrayList<String> files;
    private AlertDialog.Builder builder;
    private ProgressDialog pDialog;
    private int share_num;

    private MyCountDownTimer mc;
    /**
     * Milliseconds left in the current countdown phase. start and unStart set it before launching
     * a timer, and onTick overwrites it with the time remaining.
     */
    private long rest_time = 0;
    /**
     * Tick interval in milliseconds for MyCountDownTimer. Ticking every 10 ms lets showCountTime
     * refresh its hundredths-of-a-second field.
     */
    private long counttime = 10;
    /**
     * Reference "now" in epoch milliseconds, taken from the server time in the response or from
     * the phone clock. Each countdown length is a target time minus this value.
     */
    private long daka_time = 0;
    /**
     * Bounds of the sale window as "yyyy-MM-dd HH:mm:ss" strings. They are kept so that onFinish
     * can move from the waiting phase to the running phase without the response object.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * Holds "", "unStart", "start" or "end". MyCountDownTimer.onFinish reads it to choose the next
     * phase.
     */
    private String state = "";
    /**
     * Label for the buy button and the title handed to the purchase screen. setMsg picks it per
     * product type.
     */
    private String buy_title = "";

    public ProductDetailActivity() {
        super(R.layout.act_product_detail_2);
    }

    @Override
    protected void getData() {
        // The product id must be read before the request, because getProductDetail builds the
        // request path from it.
        product_id = getIntent().getStringExtra("data");
        getProductDetail();
    }

    private void getProductDetail() {
        // Requests the detail with the product id in the path. The parsed MobileProductDetailObj
        // comes back under PRODUCTDETAIL in onSuccess, which passes it to setMsg, and failures
        // arrive under the same code in onFail. onActivityResult calls this again after a
        // successful login so that the favourite flags match the user.
        Type t = MobileProductDetailObj.class;
        BaseAsyncTask<MobileProductDetailObj> task = new BaseAsyncTask<>(this, t, InterfaceFinals.PRODUCTDETAIL);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "/api/get_product_detail/" + product_id + "/");
        HashMap<String, String> params1 = new HashMap<>();
        task.execute(params, params1);
    }

    private void productState(String stat_type) {
        // Records a product statistic on the server. ReturnShare sends "1" for shares and the
        // first download tap sends "2". Replies fall into the default branch of onSuccess, so they
        // change nothing on screen.
        Type t = Object.class;
        BaseAsyncTask<Object> task = new BaseAsyncTask<>(this, t, InterfaceFinals.PRODUCT_STATE);
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", product_id);
        params.put("stat_type", stat_type);
        task.execute(params);
    }

    private void FavOn(String target_id) {
        // Adds a favourite for the given shop or product id. The caller must set target_type
        // beforehand, since it goes into the request and is read again in onSuccess to update the
        // matching view.
        Type t = Object.class;
        BaseAsyncTask<Object> task = new BaseAsyncTask<>(this, t, InterfaceFinals.FAV_ON);
        HashMap<String, String> params = new HashMap<>();
        params.put("target_type", target_type);
        params.put("target_id", target_id);
        task.execute(params);
    }

    private void FavOff(String target_id) {
        // Removes a favourite for the given id, under the same target_type rule as FavOn.
        // onSuccess resets the matching view and lowers the product counter.
        Type t = Object.class;
        BaseAsyncTask<Object> task = new BaseAsyncTask<>(this, t, InterfaceFinals.FAV_OFF);
        HashMap<String, String> params = new HashMap<>();
        params.put("target_type", target_type);
        params.put("target_id", target_id);
        task.execute(params);
    }

    @Override
    protected void findView() {
        // Looks up every view and registers this activity as the click listener for the tappable
        // ones.
        sv = (ParallaxScrollView) findViewById(R.id.sv);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_play = (RelativeLayout) findViewById(R.id.rl_play);
        rl_play.setOnClickListener(this);
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
        ll_store_collect = (LinearLayout) findViewById(R.id.ll_store_collect);
        ll_store_collect.setOnClickListener(this);
        ll_store = (LinearLayout) findViewById(R.id.ll_store);
        ll_store.setOnClickListener(this);
        ll_store_info = (LinearLayout) findViewById(R.id.ll_store_info);
        ll_store_info.setOnClickListener(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_type_name1 = (TextView) findViewById(R.id.tv_type_name1);
        tv_type1 = (TextView) findViewById(R.id.tv_type1);
        tv_type_name2 = (TextView) findViewById(R.id.tv_type_name2);
        tv_type2 = (TextView) findViewById(R.id.tv_type2);
        tv_store = (TextView) findViewById(R.id.tv_store);
        tv_store_collect = (TextView) findViewById(R.id.tv_store_collect);
        tv_level = (TextView) findViewById(R.id.tv_level);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        tv_buy.setOnClickListener(this);
        tv_collect = (TextView) findViewById(R.id.tv_collect);
        tv_collect.setOnClickListener(this);
        tv_help = (TextView) findViewById(R.id.tv_help);
        tv_help.setOnClickListener(this);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        tv_download = (TextView) findViewById(R.id.tv_download);
        tv_download.setOnClickListener(this);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);

        iv_pic = (ImageView) findViewById(R.id.iv_pic);

        iv_state = (ImageView) findViewById(R.id.iv_state);
        iv_store_pic = (ImageView) findViewById(R.id.iv_store_pic);
        iv_money = (ImageView) findViewById(R.id.iv_money);
        iv_person = (ImageView) findViewById(R.id.iv_person);
        iv_exchange = (ImageView) findViewById(R.id.iv_exchange);
        iv_vedio = (ImageView) findViewById(R.id.iv_vedio);

        rl_state = (RelativeLayout) findViewById(R.id.rl_state);
        ll_old_price = (LinearLayout) findViewById(R.id.ll_old_price);
        ll_group = (LinearLayout) findViewById(R.id.ll_group);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);
        ll_promotion = (LinearLayout) findViewById(R.id.ll_promotion);
        tv_promotion_num = (TextView) findViewById(R.id.tv_promotion_num);
        tv_promotion_total_num = (TextView) findViewById(R.id.tv_promotion_total_num);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_group_price = (TextView) findViewById(R.id.tv_group_price);
        tv_group_old_price = (TextView) findViewById(R.id.tv_group_old_price);
        tv_create_group_num = (TextView) findViewById(R.id.tv_create_group_num);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_time1 = (TextView) findViewById(R.id.tv_time1);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        tv_time3 = (TextView) findViewById(R.id.tv_time3);
        tv_time4 = (TextView) findViewById(R.id.tv_time4);
        tv_group_num = (TextView) findViewById(R.id.tv_group_num);
        tv_product_price = (TextView) findViewById(R.id.tv_product_price);
        tv_old_price = (TextView) findViewById(R.id.tv_old_price);
        tv_baoyou = (TextView) findViewById(R.id.tv_baoyou);
        tv_yushou = (TextView) findViewById(R.id.tv_yushou);
        tv_limit_num = (TextView) findViewById(R.id.tv_limit_num);
        im_cut = (ImageView) findViewById(R.id.im_cut);
        im_cut_2 = (ImageView) findViewById(R.id.im_cut_2);

        sv.setParallaxImageView(iv_pic);
        sv.setRl(rl_title);

        gv_pic = (MyGridView) findViewById(R.id.gv_pic);

        // setMsg later clears and refills this list in place, then calls notifyDataSetChanged on
        // the adapter.
        mList = new ArrayList<String>();
        adapter = new PicAdapter(this, mList);
        gv_pic.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {

            @Override
            public void onCustomerListener(View v, int position) {
                // Opens the full-screen preview with the tapped index and the whole URL list,
                // using a zoom-in enter animation.
                PicShowObj obj = new PicShowObj();
                obj.setIndex(position);
                obj.setPathlist(mList);
                Intent intent = new Intent(ProductDetailActivity.this,
                        PicPreviewActivity.class);
                if (obj != null) {
                    intent.putExtra("data", obj);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_in, 0);


            }

            @Override
            public void onCustomerListener(View v, int position, int index) {


            }
        });

        // Download bookkeeping and dialogs are created once here, and startDown, showDialog and
        // handler reuse them across taps.
        files = new ArrayList<String>();
        builder = new AlertDialog.Builder(this);
        pDialog = new ProgressDialog(this);
        // A tap outside does not close the progress dialog; handler dismisses it once the worker
        // reports GETPIC_OK.
        pDialog.setCanceledOnTouchOutside(false);
        wv_html = (WebView) findViewById(R.id.wv_html);
        // JavaScript is on and zoom is off. The wide viewport with overview mode scales the
        // description HTML to fit the screen width.
        wv_html.getSettings().setJavaScriptEnabled(true);
        wv_html.getSettings().setBuiltInZoomControls(false);
        wv_html.getSettings().setDefaultTextEncodingName("utf-8");
        wv_html.getSettings().setSupportZoom(false);
        wv_html.getSettings().setUseWideViewPort(true);
        wv_html.getSettings().setLoadWithOverviewMode(true);

        wv_html.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // A load error is reported as a toast with the WebView's own description text.
                showToast(description);

            }

        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every gain of focus, so the bounds factor is applied again whenever the
        // window returns to the front.
        if (hasFocus)
            sv.setViewsBounds(1.5);
    }

    @Override
    protected void refreshView() {
        // The title colour comes from preferences. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, so that preference must hold a
        // valid colour.
        String title_color = PrefUtil.getStringPreferences(this, "title_color");
        rl_title.setBackgroundColor(Color.parseColor(title_color));
        tv_title.setTextColor(Color.parseColor("#000000"));
        tv_title.setText("商品详情");
        // The title bar starts fully transparent; it was handed to the scroll view in findView.
        rl_title.setAlpha(0);
        ViewGroup.LayoutParams lp = iv_pic.getLayoutParams();
        // Sets the cover image height to AppSession.Wid before any image is loaded into it.
        lp.height = AppSession.Wid;
        iv_pic.setLayoutParams(lp);
        DisplayImageOptions.Builder build = new DisplayImageOptions.Builder();
        // Both option sets cache on disk and in memory and decode as RGB_565, at two bytes per
        // pixel. They differ only in the placeholder shown while loading, on failure or for an
        // empty URL.
        options = build.resetViewBeforeLoading(true).cacheOnDisk(true)
                .cacheInMemory(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.ic_defalut_product_detail)
                .showImageOnFail(R.drawable.ic_defalut_product_detail)
                .showImageOnLoading(R.drawable.ic_defalut_product_detail)
                .build();
        options_store = build.resetViewBeforeLoading(true).cacheOnDisk(true)
                .cacheInMemory(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.ic_default_img)
                .showImageOnFail(R.drawable.ic_default_img)
                .showImageOnLoading(R.drawable.ic_default_img)
                .build();

        // Without a connection, the detail area is hidden and the network-error image shown.
        // onFail shows the same image when the detail request fails offline.
        if (!HttpUtil.checkConnection(this)) {
            iv_state.setVisibility(View.VISIBLE);
            ll_detail.setVisibility(View.GONE);
            iv_state.setImageResource(R.drawable.bg_neterror);
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        // Only the detail, favourite-on and favourite-off replies change the screen; every other
        // code, including the statistic requests, goes to default.
        switch (res.getInfCode()) {
            case PRODUCTDETAIL:
                MobileProductDetailObj obj = (MobileProductDetailObj) res.getDatas();
                setMsg(obj);
                break;
            case FAV_ON:
                showToast("收藏成功");
                // target_type "1" means the shop was favourited, so only the shop label changes.
                // Otherwise the product counter is raised locally, for example from 7 to 8.
                if ("1".equals(target_type)) {
                    ll_store_collect.setSelected(true);
                    tv_store_collect.setText("已收藏店铺");
                } else {
                    tv_collect.setSelected(true);
                    collect_num++;
                    tv_collect.setText("收藏(" + collect_num + ")");
                }
                break;
            case FAV_OFF:
                showToast("取消收藏成功");
                // Mirrors FAV_ON. The product counter drops locally, for example from 8 back to 7.
                if ("1".equals(target_type)) {
                    ll_store_collect.setSelected(false);
                    tv_store_collect.setText("收藏店铺");
                } else {
                    tv_collect.setSelected(false);
                    collect_num--;
                    tv_collect.setText("收藏(" + collect_num + ")");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(BaseModel res) {
        // The base class handles the failure first; only a failed detail load is handled further
        // here.
        super.onFail(res);
        switch (res.getInfCode()) {
            // A failed detail load hides the detail area. It shows the network-error image when
            // there is no connection, and the no-product image otherwise.
            case PRODUCTDETAIL:
                if (!HttpUtil.checkConnection(this)) {
                    iv_state.setVisibility(View.VISIBLE);
                    ll_detail.setVisibility(View.GONE);
                    iv_state.setImageResource(R.drawable.bg_neterror);
                } else {
                    iv_state.setVisibility(View.VISIBLE);
                    ll_detail.setVisibility(View.GONE);
                    iv_state.setImageResource(R.drawable.ic_noproduct);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm:ss" times, returning 1 when time1 is later, 0 when equal and
     * -1 when earlier. It also returns -1 when time1 is null or empty or time2 does not parse, so
     * a caller testing for -1 treats those cases like "not yet". For example, a time1 one second
     * before time2 gives -1.
     */
    public int compareDates(String time1, String time2) {

        int result = -1;
        if (time1 == null || TextUtils.isEmpty(time1))
            return result;

        Date d1 = DateUtil.strToDate(time1, "yyyy-MM-dd HH:mm:ss");

        Date d2 = DateUtil.strToDate(time2, "yyyy-MM-dd HH:mm:ss");
        if (d2 == null)
            return result;

        if (d1.after(d2)) { // d1 > d2,
            result = 1;
            return result;
        } else if (d1.before(d2)) {// d1 < d2
            result = -1;
            return result;
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Final phase: shows the ended banner, stops any running countdown, sets every countdown digit
     * to zero and makes the add-to-cart and buy views unclickable. setMsg calls it for an elapsed
     * window or sold-out stock, and onFinish calls it when the running phase runs out.
     */
    public void end() {
        state = "end";
        rl_state.setVisibility(View.VISIBLE);
        tv_state.setText("已结束");
        if (mc != null) {
            mc.cancel();
        }
        showCountTime(0);
        tv_add.setClickable(false);
        tv_buy.setClickable(false);
    }

    /**
     * Waiting phase: the banner shows not-started and the buy views are unclickable while the
     * countdown runs to the start time. With daka_time at 10:00:00 and a start of 10:00:30 on the
     * same day, rest_time is 30000 ms.
     */
    public void unStart(String time) {
        state = "unStart";
        rl_state.setVisibility(View.VISIBLE);
        tv_state.setText("未开始");
        tv_add.setClickable(false);
        tv_buy.setClickable(false);
        // setMsg has already checked this string for length 19 or replaced it with the current
        // time, before it reaches strToDate.
        rest_time = DateUtil.strToDate(time, "yyyy-MM-dd HH:mm:ss")
                .getTime()
                - daka_time;
        initTask();
    }

    /**
     * Each call cancels the running timer, then creates and starts a new one and stores it in mc.
     */
    private void initTask() {
        if (mc != null) {
            mc.cancel();
        }
        // The timer is built from the current rest_time, so start and unStart must set rest_time
        // before calling initTask.
        mc = new MyCountDownTimer(rest_time, counttime);
        mc.start();
    }

    /**
     * Splits a millisecond count into days, hours, minutes, seconds and hundredths. For 90061010
     * ms: 90061 s gives 25 whole hours, so 1 day and hour 1; 61010 ms past the hour gives minute
     * 1; 1010 ms past the minute gives second 1; 10 ms gives hundredths 1. The display is "1 day"
     * plus 01:01:01:01.
     */
    private void showCountTime(long time) {
        int day = (int) (time / 1000 / 3600) / 24;
        int hour = (int) (time / 1000 / 3600) % 24;
        int min = (int) (time % (1000 * 60 * 60) / 1000 / 60);
        int sec = (int) (time % (60 * 1000) / 1000);
        // Hundredths of a second (0 to 99), which matches the 10 ms tick interval and fits the
        // two-digit format.
        int mini_sec = (int) (time % (1000) / 10);

        tv_day.setText("剩余" + day + "天");
        tv_time1.setText(String.format("%02d", hour));
        tv_time2.setText(String.format("%02d", min));
        tv_time3.setText(String.format("%02d", sec));
        tv_time4.setText(String.format("%02d", mini_sec));
    }

    /**
     * Running phase: hides the banner, makes the buy views clickable again and counts down to the
     * end time. The count is measured from daka_time, which onFinish moves to the start time when
     * the waiting phase has just ended.
     */
    public void start(String time) {
        state = "start";
        rl_state.setVisibility(View.GONE);
        tv_add.setClickable(true);
        tv_buy.setClickable(true);
        rest_time = DateUtil.strToDate(time, "yyyy-MM-dd HH:mm:ss")
                .getTime()
                - daka_time;
        initTask();
    }

    private void setMsg(MobileProductDetailObj obj) {
        // A null detail shows the no-product image and leaves every other view unchanged.
        if (obj == null) {
            iv_state.setVisibility(View.VISIBLE);
            ll_detail.setVisibility(View.GONE);
            iv_state.setImageResource(R.drawable.ic_noproduct);
            return;
        } else {
            iv_state.setVisibility(View.GONE);
            ll_detail.setVisibility(View.VISIBLE);
        }
        product_url = obj.getProduct_url();
        help_url = obj.getCustomer_service_url();
        vedio_url = obj.getVideo_url();
        // The play overlay appears only when the response carries a video URL; tapping it opens
        // VideoPreviewActivity with that URL.
        if (TextUtils.isEmpty(vedio_url)) {
            rl_play.setVisibility(View.GONE);
        } else {
            rl_play.setVisibility(View.VISIBLE);
        }
        // Counts are parsed as floats and truncated, so "12" and "12.0" both show 12.
        download_num = (int) StrParseUtil.parseFloat(obj.getDownload_time());
        share_num = (int) StrParseUtil.parseFloat(obj.getShare_time());
        collect_num = (int) StrParseUtil.parseFloat(obj.getFav_time());
        tv_download.setText("下载(" + download_num + ")");
        tv_share.setText("分享(" + share_num + ")");
        tv_collect.setText("收藏(" + collect_num + ")");
        // Favourite highlights follow the server flags only when user data exists. Without a
        // logged-in user, both the product and the shop are shown as not favourited.
        if (getUserData() != null) {

            if (obj.getIs_fav()) {
                tv_collect.setSelected(true);
            } else {
                tv_collect.setSelected(false);

            }
            if (obj.isShop_is_fav()) {
                ll_store_collect.setSelected(true);
                tv_store_collect.setText("已收藏店铺");
            } else {
                ll_store_collect.setSelected(false);
                tv_store_collect.setText("收藏店铺");
            }
        } else {
            tv_collect.setSelected(false);
            ll_store_collect.setSelected(false);
            tv_store_collect.setText("收藏店铺");
        }
        // Hides the add-to-cart and buy views for non-salable products. Types 2 to 4 below make
        // them visible again whatever this flag says.
        if (obj.is_salable()) {
            tv_add.setVisibility(View.VISIBLE);
            tv_buy.setVisibility(View.VISIBLE);
        } else {
            tv_add.setVisibility(View.GONE);
            tv_buy.setVisibility(View.GONE);
        }
        shop_id = obj.getShop_id();
        product_img = obj.getCover_img();
        String web_content = obj.getDescription();
        if (!TextUtils.isEmpty(web_content)) {
            wv_html.setVisibility(View.VISIBLE);
            // The HTML description is loaded with a fixed base URL, against which any relative
            // links and resources in it are resolved; an empty description hides the WebView.
            wv_html.loadDataWithBaseURL("http://www.baidu.com", web_content,
                    "text/html", "utf-8", null);
        }else{
            wv_html.setVisibility(View.GONE);
        }
        // Length 19 is exactly the length of "yyyy-MM-dd HH:mm:ss" (4+2+2+2+2+2 digits and 5
        // separators), which is the only format the time checks accept.
        if (obj.getDaka_current_time() != null
                && !TextUtils.isEmpty(obj.getDaka_current_time())
                && obj.getDaka_current_time().length() == 19) {
            Log.i("daka_time", "服务器时间" + obj.getDaka_current_time());
            daka_time = DateUtil.strToDate(obj.getDaka_current_time(),
                    "yyyy-MM-dd HH:mm:ss").getTime();
        } else {// 如果存在问题 时间使用手机时间
            Log.i("daka_time", "手机时间");
            daka_time = System.currentTimeMillis();
            // The phone time is written back into the response, so every compareDates call below
            // has a valid first argument.
            obj.setDaka_current_time(DateUtil.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }
        // The product type string chooses the price layout, the countdown and the buy label; a
        // type that does not parse or is unknown falls to default.
        switch (StrParseUtil.parseInt(obj.getType())) {
            case 1:// 普通
                rl_state.setVisibility(View.GONE);
                ll_group.setVisibility(View.GONE);
                ll_price.setVisibility(View.VISIBLE);
                ll_old_price.setVisibility(View.VISIBLE);
                // The currency sign is stripped from the price range before it is shown.
                tv_product_price.setText(obj.getPrice_range().replace("￥", ""));
                tv_old_price.setText("￥" + obj.getOriginal_price() + "元");
                im_cut_2.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = im_cut_2.getLayoutParams();
                // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so the measured width
                // is the text's natural width. The image above it is then sized to that width.
                tv_old_price.measure(0, 0);
                lp.width = tv_old_price.getMeasuredWidth();
                im_cut_2.setLayoutParams(lp);
                buy_title = "立即购买";
                break;
            case 2:// 抢购
                rl_state.setVisibility(View.VISIBLE);
                ll_group.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.GONE);

                // A missing or malformed start time falls back to the current time and is written
                // back into the response, so the comparisons below and the purchase screen see the
                // same value.
                if (obj.getInstant_startup_time() != null
                        && !TextUtils.isEmpty(obj.getInstant_startup_time())
                        && obj.getInstant_startup_time().length() == 19) {
                    start_time = obj.getInstant_startup_time();
                } else {// 如果存在问题 使用当前时间
                    start_time = obj.getDaka_current_time();
                    obj.setInstant_startup_time(obj.getDaka_current_time());
                }
                if (obj.getInstant_remain_time() != null
                        && !TextUtils.isEmpty(obj.getInstant_remain_time())
                        && obj.getInstant_remain_time().length() == 19) {
                    end_time = obj.getInstant_remain_time();
                } else {// 如果存在问题 使用当前时间
                    end_time = obj.getDaka_current_time();
                    obj.setInstant_remain_time(obj.getDaka_current_time());
                }
                // Now before start leads to unStart, and now before end leads to start; otherwise
                // the window has ended. A fallback start equals now, so compareDates returns 0 and
                // the product counts as already started.
                if (-1 == compareDates(obj.getDaka_current_time(), obj.getInstant_startup_time())) {
                    unStart(obj.getInstant_startup_time());
                } else if (-1 == compareDates(
                        obj.getDaka_current_time(), obj.getInstant_remain_time())) {
                    start(obj.getInstant_remain_time());
                } else {
                    end();
                }
                // 判断是否售空
                if (obj.getInstant_sale_qty() >= obj.getInstant_total_qty()) {
                    end();
                }
                tv_group_price.setText(obj.getPrice_range().replace("￥", ""));
                tv_group_old_price.setText("￥" + obj.getOriginal_price() + "元");
                im_cut.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp1 = im_cut.getLayoutParams();
                tv_group_old_price.measure(0, 0);
                lp1.width = tv_group_old_price.getMeasuredWidth();
                im_cut.setLayoutParams(lp1);
                // Type 2 shows neither group counts nor the sold/total line.
                tv_create_group_num.setVisibility(View.GONE);
                ll_promotion.setVisibility(View.GONE);
                tv_group_num.setVisibility(View.GONE);

                buy_title = "马上抢";
                tv_add.setVisibility(View.VISIBLE);
                tv_buy.setVisibility(View.VISIBLE);
                break;
            case 3://团购
                rl_state.setVisibility(View.VISIBLE);
                ll_group.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.GONE);
                // Same start and end fallback as type 2, using the group times.
                if (obj.getGroup_startup_time() != null
                        && !TextUtils.isEmpty(obj.getGroup_startup_time())
                        && obj.getGroup_startup_time().length() == 19) {
                    start_time = obj.getGroup_startup_time();
                } else {// 如果存在问题 使用当前时间
                    start_time = obj.getDaka_current_time();
                    obj.setGroup_startup_time(obj.getDaka_current_time());
                }
                if (obj.getGroup_remain_time() != null
                        && !TextUtils.isEmpty(obj.getGroup_remain_time())
                        && obj.getGroup_remain_time().length() == 19) {
                    end_time = obj.getGroup_remain_time();
                } else {// 如果存在问题 使用当前时间
                    end_time = obj.getDaka_current_time();
                    obj.setGroup_remain_time(obj.getDaka_current_time());
                }
                if (-1 == compareDates(obj.getDaka_current_time(), obj.getGroup_startup_time())) {
                    unStart(obj.getGroup_startup_time());
                } else if (-1 == compareDates(
                        obj.getDaka_current_time(), obj.getGroup_remain_time())) {
                    start(obj.getGroup_remain_time());
                } else {
                    end();
                }

                tv_group_price.setText(obj.getPrice_range().replace("￥", ""));
                tv_group_old_price.setText("￥" + obj.getOriginal_price() + "元");
                im_cut.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp2 = im_cut.getLayoutParams();
                tv_group_old_price.measure(0, 0);
                lp2.width = tv_group_old_price.getMeasuredWidth();
                im_cut.setLayoutParams(lp2);
                // Type 3 shows the group threshold and the current number of participants.
                tv_create_group_num.setVisibility(View.VISIBLE);
                tv_group_num.setVisibility(View.VISIBLE);
                ll_promotion.setVisibility(View.GONE);
                tv_create_group_num.setText(obj.getGroup_mini_qty() + "人成团");
                tv_group_num.setText("已有" + obj.getGroup_join_qty() + "人参团");

                buy_title = "参团";
                tv_add.setVisibility(View.VISIBLE);
                tv_buy.setVisibility(View.VISIBLE);
                break;
            // Same window logic as type 2, using the promotion times, but with a sold/total line,
            // for example "已售12/共50件".
            case 4:
                rl_state.setVisibility(View.VISIBLE);
                ll_group.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.GONE);
                if (obj.getPromotion_startup_time() != null
                        && !TextUtils.isEmpty(obj.getPromotion_startup_time())
                        && obj.getPromotion_startup_time().length() == 19) {
                    start_time = obj.getPromotion_startup_time();
                } else {// 如果存在问题 使用当前时间
                    start_time = obj.getDaka_current_time();
                    obj.setPromotion_startup_time(obj.getDaka_current_time());
                }
                if (obj.getPromotion_remain_time() != null
                        && !TextUtils.isEmpty(obj.getPromotion_remain_time())
                        && obj.getPromotion_remain_time().length() == 19) {
                    end_time = obj.getPromotion_remain_time();
                } else {// 如果存在问题 使用当前时间
                    end_time = obj.getDaka_current_time();
                    obj.setPromotion_remain_time(obj.getDaka_current_time());
                }
                if (-1 == compareDates(obj.getDaka_current_time(), obj.getPromotion_startup_time())) {
                    unStart(obj.getPromotion_startup_time());
                } else if (-1 == compareDates(obj.getDaka_current_time(), obj.getPromotion_remain_time())) {
                    start(obj.getPromotion_remain_time());
                } else {
                    end();
                }
                // 判断是否售空
                if (obj.getPromotion_sale_qty() >= obj.getPromotion_total_qty()) {
                    end();
                }

                tv_group_price.setText(obj.getPrice_range().replace("￥", ""));
                tv_group_old_price.setText("￥" + obj.getOriginal_price() + "元");
                im_cut.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp3 = im_cut.getLayoutParams();
                tv_group_old_price.measure(0, 0);
                lp3.width = tv_group_old_price.getMeasuredWidth();
                im_cut.setLayoutParams(lp3);
                tv_create_group_num.setVisibility(View.GONE);
                tv_group_num.setVisibility(View.GONE);
                ll_promotion.setVisibility(View.VISIBLE);
                tv_promotion_num.setText("已售" + obj.getPromotion_sale_qty());
                tv_promotion_total_num.setText("/共" + obj.getPromotion_total_qty() + "件");

                buy_title = "立即购买";
                tv_add.setVisibility(View.VISIBLE);
                tv_buy.setVisibility(View.VISIBLE);

                break;
            // Unknown types show only the price range, with the old price row hidden.
            default:// 普通
                rl_state.setVisibility(View.GONE);
                ll_group.setVisibility(View.GONE);
                ll_price.setVisibility(View.VISIBLE);
                ll_old_price.setVisibility(View.GONE);
                tv_product_price.setText(obj.getPrice_range().replace("￥", ""));

                buy_title = "立即购买";
                break;
        }
        // The response is stored only after the branches above may have rewritten its times. buy
        // and the share handlers read this object.
        detail = obj;
        Log.i("dakatime", "开始时间" + start_time);
        Log.i("dakatime", "结束时间" + end_time);
        if (obj.getFree_shipping()) {
            tv_baoyou.setVisibility(View.VISIBLE);
        } else {
            tv_baoyou.setVisibility(View.GONE);
        }
        if (obj.getPresell()) {
            tv_yushou.setVisibility(View.VISIBLE);
        } else {
            tv_yushou.setVisibility(View.GONE);
        }
        tv_buy.setText(buy_title);
        // A positive order minimum is shown; otherwise the label is hidden.
        if (obj.getOrder_qty_mini() > 0) {
            tv_limit_num.setText(obj.getOrder_qty_mini() + "件起订");
        } else {
            tv_limit_num.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(product_img, iv_pic, options);
        ImageLoader.getInstance().displayImage(obj.getVideo_img(), iv_vedio, options);
        product_content = obj.getContent();
        tv_content.setText("商品描述：" + product_content);
        tv_name.setText(obj.getProduct_name());

        ImageLoader.getInstance().displayImage(obj.getShop_logo(), iv_store_pic, options_store);
        tv_store.setText(obj.getShop_name());
        tv_address.setText(obj.getShop_province() + " " + obj.getShop_city());
        // Each label is parsed as a number to pick an icon. Labels 1 to 3 all write iv_person and
        // tv_level, so the last of them in the list wins; for example, [1, 3] ends with the icon
        // and text for 3.
        ArrayList<String> lab = obj.getShop_labels();
        for (int i = 0; i < lab.size(); i++) {
            switch ((int) StrParseUtil.parseFloat(lab.get(i))) {
                case 1://实名认证
                    iv_person.setImageResource(R.drawable.ic_store_know);
                    tv_level.setText("实名认证");
                    break;
                case 2:
                    iv_person.setImageResource(R.drawable.ic_store_silver);
                    tv_level.setText("银牌认证");
                    break;
                case 3:
                    iv_person.setImageResource(R.drawable.ic_store_gold);
                    tv_level.setText("金牌认证");
                    break;
                case 4:
                    iv_money.setImageResource(R.drawable.ic_3);
                    break;
                case 5:
                    iv_exchange.setImageResource(R.drawable.ic_1);
                    break;
                default:
                    break;
            }

        }
        // Visibility is decided in a second pass that counts labels by exact string, "1" to "3"
        // for the person icon and level text, "4" and "5" for the other two icons.
        if (lab.isEmpty() || lab == null) {
            iv_person.setVisibility(View.GONE);
            iv_money.setVisibility(View.GONE);
            iv_exchange.setVisibility(View.GONE);
        } else {
            int num1 = 0, num2 = 0, num3 = 0;
            for (int i = 0; i < lab.size(); i++) {
                if ("1".equals(lab.get(i)) || "2".equals(lab.get(i)) || "3".equals(lab.get(i)))
                    num1++;
                if ("4".equals(lab.get(i))) {
                    num2++;
                }
                if ("5".equals(lab.get(i))) {
                    num3++;
                }
            }
            if (num1 > 0) {
                iv_person.setVisibility(View.VISIBLE);
                tv_level.setVisibility(View.VISIBLE);
            } else {
                iv_person.setVisibility(View.GONE);
                tv_level.setVisibility(View.GONE);
            }
            if (num2 > 0) {
                iv_money.setVisibility(View.VISIBLE);
            } else {
                iv_money.setVisibility(View.GONE);
            }
            if (num3 > 0) {
                iv_exchange.setVisibility(View.VISIBLE);
            } else {
                iv_exchange.setVisibility(View.GONE);
            }
        }
        // Without child products, the spec block is hidden; otherwise the two spec headings come
        // from the response.
        if (obj.getChildProducts() == null || obj.getChildProducts().isEmpty()) {
            ll_type.setVisibility(View.GONE);
        } else {
            ll_type.setVisibility(View.VISIBLE);
            tv_type_name1.setText(obj.getColor_exp());
            tv_type_name2.setText(obj.getSize_exp());
            ArrayList<ChildProductsObj> list = obj.getChildProducts();
            ArrayList<String> temp1 = new ArrayList<String>();
            ArrayList<String> temp2 = new ArrayList<String>();

            ArrayList<String> list_typeone = new ArrayList<String>();
            ArrayList<String> list_typetwo = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                // Every child's buy count is reset to 0 on each load, before the purchase screen
                // receives the object.
                list.get(i).setBuy_num(0);
                temp1.add(list.get(i).getColor_val());
                temp2.add(list.get(i).getSize_val());
            }
            // 去重
            for (int i = 0; i < temp1.size(); i++) {
                if (i > 0) {
                    int num = 0;
                    for (int j = 0; j < i; j++) {
                        if (temp1.get(i).equals(temp1.get(j)))
                            num++;
                    }
                    if (num == 0)
                        list_typeone.add(temp1.get(i));
                } else {
                    list_typeone.add(temp1.get(i));
                }

            }
            for (int i = 0; i < temp2.size(); i++) {
                if (i > 0) {
                    int num = 0;
                    for (int j = 0; j < i; j++) {
                        if (temp2.get(i).equals(temp2.get(j)))
                            num++;
                    }
                    if (num == 0)
                        list_typetwo.add(temp2.get(i));
                } else {
                    list_typetwo.add(temp2.get(i));
                }

            }

            // Joins the distinct values with newlines and no trailing one, so [red, blue] becomes
            // "red\nblue".
            String msg = "";
            for (int i = 0; i < list_typeone.size(); i++) {
                msg = msg + list_typeone.get(i);
                if (i != list_typeone.size() - 1)
                    msg = msg + "\n";
            }
            tv_type1.setText(msg);

            msg = "";
            for (int i = 0; i < list_typetwo.size(); i++) {
                msg = msg + list_typetwo.get(i);
                if (i != list_typetwo.size() - 1)
                    msg = msg + "\n";
            }
            tv_type2.setText(msg);
        }

        mList.clear();
        // 去掉图片地址中 "!p" 之后的规格后缀
        for (int i = 0; i < obj.getWechat_images().size(); i++) {
            String img_url = obj.getWechat_images().get(i);
            if (img_url.indexOf("!p") != -1)
                mList.add(img_url.substring(0, img_url.indexOf("!p")));
            else
                mList.add(img_url);
        }
        adapter.notifyDataSetChanged();
        if (mList.isEmpty())
            gv_pic.setVisibility(View.GONE);
        else
            gv_pic.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        // The title colour is applied again on every resume, so a colour changed in preferences
        // elsewhere shows when returning here.
        String title_color = PrefUtil.getStringPreferences(this, "title_color");
        rl_title.setBackgroundColor(Color.parseColor(title_color));
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Both store views open the shop page from the loaded detail in WebActivity.
            case R.id.ll_store_info:
            case R.id.ll_store:
                startActivity(WebActivity.class, detail.getShop_url());
                break;
            case R.id.ll_store_collect:
                // Login is started with request code 1, so onActivityResult reloads the detail
                // after a successful login and the favourite flags update.
                if (getUserData() == null) {
                    startActivityForResult(LoginActivity.class, null, 1);
                    return;
                }
                target_type = "1";
                // The selected state set from the server flag or the last reply decides whether
                // this tap removes or adds the shop favourite.
                if (ll_store_collect.isSelected()) {
                    FavOff(shop_id);
                } else {
                    FavOn(shop_id);
                }
                break;
            case R.id.rl_play:
                Intent intent = new Intent(this, VideoPreviewActivity.class);
                intent.putExtra("data", vedio_url);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_in, 0);
                break;
            case R.id.tv_add: //加入购物车
                buy("加入购物车");
                break;
            case R.id.tv_buy:
                buy(buy_title);

                break;
            case R.id.iv_left:
                showWarning();
                break;
            case R.id.tv_share:
                // Sharing also requires login, but this login is started without a request code,
                // so returning does not reload the detail.
                if (getUserData() == null) {
                    startActivity(LoginActivity.class);
                    return;
                }
                showShareDialog("分享链接");
                break;
            case R.id.tv_collect:

                if (getUserData() == null) {
                    startActivityForResult(LoginActivity.class, null, 1);
                    return;
                }
                target_type = "2";
                if (tv_collect.isSelected()) {
                    FavOff(product_id);
                } else {
                    FavOn(product_id);
                }
                break;
            case R.id.tv_download:
                // With no images, only a toast is shown and no statistic is sent.
                if (mList == null || mList.isEmpty()) {
                    showToast("无可下载图片");
                    return;
                }
                // The first tap records statistic "2", raises the local count, shows the progress
                // dialog and starts the worker. For later taps, 3 of 5 files saved reopens the
                // dialog, while 5 of 5 shows the already-downloaded toast.
                if (!startDown) {
                    productState("2");
                    download_num++;
                    tv_download.setText("下载(" + download_num + ")");

                    showDialog();
                    startDown();
                    startDown = true;
                } else {
                    if (files.size() < mList.size()) {
                        showDialog();
                    } else {
                        showToast("已下载");
                    }
                }
                break;
            case R.id.tv_help:
                startActivity(WebActivity.class, help_url);
                break;
            default:
                break;
        }

    }

    /**
     * Without user data, it opens login with request code 1. Otherwise it stamps the stored detail
     * with the chosen title, the add-to-cart text or buy_title, and passes it to
     * ProductBuyActivity.
     */
    private void buy(String title) {
        if (getUserData() == null) {
            startActivityForResult(LoginActivity.class, null, 1);
        } else {
            detail.setTitle(title);
            startActivity(ProductBuyActivity.class, detail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK
                && 1 == requestCode) {
            getProductDetail();
        }
    }


    private void showDialog() {


        // Each call inflates a fresh view and repoints tv_msg at its text view, so handler's DOING
        // updates reach the dialog currently shown.
        View view = getLayoutInflater()
                .inflate(R.layout.view_download_img, null);
        LinearLayout ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText("正在下载第" + num + "张图片...");
        ViewGroup.LayoutParams lp = ll_view.getLayoutParams();
        lp.width = (int) getResources().getDimension(R.dimen.dim300);
        lp.height = (int) getResources().getDimension(R.dimen.dim300);
        ll_view.setLayoutParams(lp);
        // The content view is set after show(), because the dialog builds its own layout when
        // first shown and would replace a view set earlier.
        pDialog.show();
        pDialog.setContentView(view);

    }

    private void startDown() {
        // The worker reads its own copy, as a reload refills mList on the main thread.
        final ArrayList<String> list = new ArrayList<String>(mList);
        // The worker keeps the network and disk work off the main thread and reaches the UI only
        // through handler messages.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The body ends by setting stopThread, so it runs at most once; if onDestroy has
                // already set the flag, the loop is skipped and only GETPIC_OK is sent.
                while (!stopThread) {

                    for (int i = 0; i < list.size(); i++) {
                        // The count is raised before DOING is sent, so the progress text shows the
                        // number of the image now being fetched, from 1 to the list size.
                        num++;
                        handler.sendEmptyMessage(DOING);
                        String url = list.get(i);
                        if (url.lastIndexOf("!p") != -1) {
                            url = url.substring(0, url.lastIndexOf("!p"));
                        }
                        // loadImageSync blocks the worker until the bitmap is decoded. The file
                        // name comes from UuidName, and the media-scan broadcast asks the system
                        // to index the saved file for gallery apps.
                        Bitmap bm = ImageLoader.getInstance().loadImageSync(url);
                        String filename = UuidName();
                        BitmapUtil.saveBitmap2file(bm, OtherFinals.DIR_IMG + filename);
                        files.add(filename);
                        File myCaptureFile = new File(OtherFinals.DIR_IMG
                                + filename);
                        Intent intent = new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(myCaptureFile);
                        intent.setData(uri);
                        sendBroadcast(intent);

                    }
                    stopThread = true;
                }
                handler.sendEmptyMessage(GETPIC_OK);
            }
        }).start();

    }

    /**
     * new Handler() binds to the Looper of the thread that constructs it. This field is
     * initialised when the framework creates the activity on the main thread, so handleMessage
     * runs there and may touch views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The download may end after the screen is destroyed, when no dialog can be shown.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == GETPIC_OK) {
                // Completion shows an alert whose single button just closes it, then dismisses the
                // progress dialog.
                builder.setMessage("下载完成");
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                builder.show();
                pDialog.dismiss();
                isFinish = true;

            } else if (msg.what == DOING) {
                // Writes to whichever progress view showDialog inflated last, using the worker's
                // current count.
                tv_msg.setText("正在下载第" + num + "张图片...");
            }
        }

    };

    /**
     * Names a saved image with a name-based UUID from the decimal string of the current epoch
     * milliseconds, plus ".jpg". The name therefore depends only on the clock reading at the
     * moment of the call.
     */
    protected String UuidName() {
        String time = String.valueOf(System.currentTimeMillis());

        UUID uuid = UUID.nameUUIDFromBytes(time.getBytes());
        return uuid.toString() + ".jpg";

    }

    @Override
    public void ReturnShare(View v) {
        switch (v.getId()) {
            case R.id.tv_wchat:

                share_num++;
                tv_share.setText("分享(" + share_num + ")");
                productState("1");
                // Passes the cached image files, the product text, the cover URL and the image
                // count to the share helper.
                ShareUtil.ShareWchat(this, getShareImg(),
                        product_content, product_img, mList.size());
                break;
            case R.id.tv_qzone:

                share_num++;
                tv_share.setText("分享(" + share_num + ")");
                productState("1");
                ShareUtil.shareQzone(this, getShareImg(),
                        product_content, mList.size());
                break;
            case R.id.tv_sina:
                share_num++;
                tv_share.setText("分享(" + share_num + ")");
                productState("1");
                ShareObj shareData = new ShareObj();
                shareData.setContent(product_content);
                // The cover URL is cut at its first "!p" before sharing; a URL without one is
                // passed unchanged.
                if (product_img.indexOf("!p") != -1)
                    shareData.setImageUrl(product_img.substring(0, product_img.indexOf("!p")));
                else
                    shareData.setImageUrl(product_img);
                shareData.setUrl(product_url);
                ShareUtil.shareSina(this, shareData);
                break;
            case R.id.tv_copy:
                OtherFinals.isShare = true;
                ShareObj shareData1 = new ShareObj();
                shareData1.setContent(detail.getProduct_name());
                shareData1.setUrl(product_url);
                String img = "";
                if (!TextUtils.isEmpty(product_img)) {
                    img = product_img;
                    if (product_img.lastIndexOf("!p") != -1)
                        img = product_img.substring(0, product_img.lastIndexOf("!p"));
                    // The last "!p" suffix is replaced with "!p2", so "x.jpg!p1" becomes
                    // "x.jpg!p2" and "x.jpg" becomes "x.jpg!p2".
                    img = img + "!p2";
                } else {
                    // Without a cover image, a default image path under the url_head string
                    // resource is used instead.
                    img = getResString(R.string.url_head) + "/static/mobile/images/shop_default.jpg";
                }
                shareData1.setImageUrl(img);
                ShareUtil.shareWechat(this, shareData1, new ShareSuccessListener() {
                    @Override
                    public void ShareSuccess() {
                        // The count and statistic are recorded only from the success callback,
                        // with the product URL as the shared page.
                        H5ShareStat(product_url);
                    }
                });
                break;
        }
    }

    /**
     * Raises the local share count before sending the shared URL to the H5_SHARE_STAT endpoint;
     * its reply falls into the default branch of onSuccess.
     */
    private void H5ShareStat(String statUrl) {
        share_num++;
        tv_share.setText("分享(" + share_num + ")");
        Type t = Object.class;
        BaseAsyncTask<Object> task = new BaseAsyncTask<>(this, t,
                InterfaceFinals.H5_SHARE_STAT);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("url", statUrl);
        task.execute(params);
    }

    private File[] getShareImg() {
        // Builds one File per URL in mList, in the same order, from the path the image loader's
        // disk cache returns for that URL.
        File[] files = new File[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            files[i] = new File(ImageLoader.getInstance().getDiskCache()
                    .get(mList.get(i)).toString());
        }
        return files;
    }

    private void shareMultiplePictureToTimeLine(File[] fileArray) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra("Kdescription", product_content);
        ArrayList<Uri> fileList = new ArrayList<Uri>();
        for (File file : fileArray) {
            if (file.exists())
                fileList.add(Uri.fromFile(file));
        }
        if (fileList.size() == 0 && !mList.isEmpty()) {
            showToast("请等待图片加载完成!");
        } else {
            if (mList.isEmpty() || mList == null) {
                File onefile = ImageLoader.getInstance().getDiskCache().get(product_img);
                fileList.add(Uri.fromFile(onefile));
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileList);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                showToast("请先安装微信应用");
            }
        }
    }

    private void shareToQzone(File[] fileArray) {
        ComponentName componentName = new ComponentName("com.qzone",
                "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, product_content);
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (File file : fileArray) {
            if (file.exists())
                imageUris.add(Uri.fromFile(file));
        }

        if (imageUris.size() == 0 && !mList.isEmpty()) {
            showToast("请等待图片加载完成!");
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            try {
                productState("1");
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast("请先安装QQ空间应用");
            }
        }
    }

    private void shareSina() {
        ShareObj shareData = new ShareObj();
        shareData.setContent(product_content);
        shareData.setImageUrl(product_img);
        shareData.setUrl(product_url);
        ShareUnshow share = new ShareUnshow(shareData, this);
        share.ShareSina();
        productState("1");
    }

    private void saveFile(Bitmap bm, String fileName) throws IOException {
        File dirFile = new File(OtherFinals.DIR_IMG);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(OtherFinals.DIR_IMG + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {

        showWarning();
    }

    private void showWarning() {

        finish();

    }

    @Override
    protected void onDestroy() {
        // Setting the flag stops a download worker that has not yet entered its loop. Cancelling
        // the timer stops further ticks and phase changes on the views of a destroyed screen.
        stopThread = true;
        if (mc != null) {
            mc.cancel();
        }

        super.onDestroy();
    }

    private void deletePic() {
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            if (file.exists())
                file.delete();
        }
        finish();
    }

    /**
     * Drives the sale countdown: onTick refreshes the display every counttime milliseconds, and
     * onFinish moves to the next phase according to state.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            // After the waiting phase, daka_time is moved to the start time, so start(end_time)
            // counts the full window. For example, 30000 ms to start_time followed by 3600000 ms
            // for a one-hour window.
            if ("unStart".equals(state)) {
                daka_time = DateUtil.strToDate(start_time, "yyyy-MM-dd HH:mm:ss").getTime();
                ProductDetailActivity.this.start(end_time);
            } else if ("start".equals(state)) {
                // When the running phase runs out, end freezes the display at zero and disables
                // buying; in any other state the finish does nothing.
                end();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is stored on every tick, so rest_time always holds the latest
            // countdown value shown on screen.
            rest_time = millisUntilFinished;
            showCountTime(millisUntilFinished);
        }

    }

}
