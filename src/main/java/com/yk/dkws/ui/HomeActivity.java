/*
 * Hosts the main screen: a bottom tab bar whose five buttons swap fragments inside one container,
 * with a start-up ad overlay drawn on top. getData reads the StartAdObj extra and registers a
 * receiver for auto_login and user_state broadcasts, findView wires the views, and refreshView
 * opens the home tab and either shows the ad with a countdown Timer or hides the overlay. Tab
 * fragments are created on first selection and are then hidden and shown, except the cart
 * fragment, which is rebuilt on every selection. Login replies, activity results and share
 * callbacks are routed to the fragment that needs them, and onDestroy unregisters the receiver and
 * cancels the timer.
 */
package com.yk.dkws.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.HomeDataObj;
import com.yk.dkws.obj.StartAdObj;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.ui.fragment.GroupFragment;
import com.yk.dkws.ui.fragment.HomeFragment;
import com.yk.dkws.ui.fragment.MineFragment;
import com.yk.dkws.ui.fragment.ShareFragment;
import com.yk.dkws.ui.fragment.ShoppingFragment;
import com.yk.dkws.ui.fragment.TypeFragment;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.util.StrParseUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HomeActivity extends BaseInteractActivity implements View.OnClickListener, ShareFragment.ShareListener {
    private TextView tv_home, tv_mine, tv_shopping, tv_type, tv_group, tv_pass;
    private ImageView iv_ad;
    private RelativeLayout rl_ad;
    private MineFragment mineFra;
    private HomeFragment homeFra;
    private TypeFragment typeFra;
    private ShoppingFragment shoppingFra;
    private GroupFragment groupFra;
    /**
     * Start-ad settings taken from the launching Intent; null when none were passed, in which case
     * refreshView hides the overlay.
     */
    private StartAdObj data;
    /**
     * True until the first onClick has added the initial ShoppingFragment to the container.
     */
    private boolean isFirst = true;
    /**
     * Countdown length in seconds: the ad's start_ad_time plus 2.
     */
    private long ad_times;
    private String ad_url = "";
    /**
     * Lets adDismiss run at most once; it is also cleared when the ad is tapped, so the countdown
     * ending later does not animate an overlay that is already hidden.
     */
    private boolean isAnim = true;
    private Timer time;
    private DisplayImageOptions options;

    public HomeActivity() {
        super(R.layout.act_home);
    }

    /*传递值*/
    @Override
    protected void getData() {
        // The receiver registered here is unregistered in onDestroy, and both actions are handled
        // by mBroadcast.
        data = (StartAdObj) getIntent().getSerializableExtra("data");
        IntentFilter filter = new IntentFilter();
        filter.addAction("auto_login");
        filter.addAction("user_state");
        registerReceiver(mBroadcast, filter);
    }

    /**
     * Logs in again with the stored open_id; onSuccess reacts to the WX_LOGIN code by refreshing
     * the mine tab when it is visible.
     */
    private void WxLogin() {
        Type type = UserObj.class;
        BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, type, InterfaceFinals.WX_LOGIN, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("open_id", getUserData().getOpen_id());
        task.execute(params);
    }

    /**
     * Logs in again with the stored mobile number and password under the LOGIN code, which
     * onSuccess handles the same way as WX_LOGIN.
     */
    private void Login() {
        Type type = UserObj.class;
        BaseAsyncTask<UserObj> task = new BaseAsyncTask<UserObj>(this, type, InterfaceFinals.LOGIN, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", getUserData().getMobile());
        params.put("password", getUserData().getPswd());
        task.execute(params);
    }

    @Override
    protected void findView() {
        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_home.setOnClickListener(this);
        tv_mine = (TextView) findViewById(R.id.tv_mine);
        tv_mine.setOnClickListener(this);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_type.setOnClickListener(this);
        tv_group = (TextView) findViewById(R.id.tv_group);
        tv_group.setOnClickListener(this);

        tv_shopping = (TextView) findViewById(R.id.tv_shopping);
        tv_shopping.setOnClickListener(this);
        tv_pass = (TextView) findViewById(R.id.tv_pass);
        tv_pass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adDismiss();
            }
        });
        iv_ad = (ImageView) findViewById(R.id.iv_ad);
        // Tapping the ad opens ad_url in WebActivity and clears isAnim, so neither the skip button
        // nor the timer runs the dismiss animation; the overlay is simply hidden 500 ms later.
        iv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebActivity.class, ad_url);
                isAnim = false;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        rl_ad.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });

        rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
        // Image options for the ad: cached in memory and on disk, decoded as RGB_565, with
        // bg_loading shown while loading, on failure and for an empty URI.
        options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisk(true)
                .cacheInMemory(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.bg_loading)
                .showImageOnFail(R.drawable.bg_loading).showImageOnLoading(R.drawable.bg_loading)
                .build();

    }

    @Override
    public void refreshView() {
        // Selecting the home tab through onClick builds the first fragments by the same path a
        // user tap takes.
        onClick(tv_home);
        if (data != null) {
            setAd();
        } else {
            rl_ad.setVisibility(View.GONE);
        }
    }

    private void setAd() {
        // Cart tab visibility comes from the ad settings, so it is only decided here when data is
        // present.
        if (data.is_cart_hidden()) {
            tv_shopping.setVisibility(View.GONE);
        } else {
            tv_shopping.setVisibility(View.VISIBLE);
        }

        ad_url = data.getStart_ad_url();
        // With no ad URL there is no overlay and no timer, so time stays null, which onDestroy
        // allows for.
        if (TextUtils.isEmpty(ad_url)) {
            rl_ad.setVisibility(View.GONE);
        } else {
            tv_pass.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.getStart_ad_img(), iv_ad, options);
            // Example: start_ad_time "3" gives ad_times 5, so the Timer counts down 5000 ms in
            // 1000 ms ticks.
            ad_times = StrParseUtil.parseLong(data.getStart_ad_time()) + 2;
            time = new Timer(ad_times * 1000, 1000);
            time.start();
        }
    }

    @Override
    public void onClick(View v) {
        // A guest tapping the cart is sent to LoginActivity, and the tab selection is left
        // unchanged.
        if (R.id.tv_shopping == v.getId() && getUserData() == null) {
            startActivity(LoginActivity.class);
        } else {
            setAllSelected();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            hideAllFragments(ft);
            // Only on the first call is a ShoppingFragment with empty title and URL added, so
            // shoppingFra already exists before any cart tap.
            if (isFirst) {
                new ShoppingFragment();
                shoppingFra = ShoppingFragment.newInstance("", "");
                ft.add(R.id.fl_content, shoppingFra);
                isFirst = false;
            }
            switch (v.getId()) {
                case R.id.tv_type:
                    tv_type.setSelected(true);
                    if (typeFra == null) {
                        typeFra = new TypeFragment();
                        ft.add(R.id.fl_content, typeFra);
                    } else {
                        ft.show(typeFra);
                    }
                    break;
                case R.id.tv_home:
                    tv_home.setSelected(true);
                    if (homeFra == null) {
                        homeFra = new HomeFragment();
                        ft.add(R.id.fl_content, homeFra);
                    } else {
                        // Re-selecting home shows the existing fragment and calls onRandom on it,
                        // as onResume also does.
                        ft.show(homeFra);
                        homeFra.onRandom();
                    }
                    break;
                case R.id.tv_group:
                    tv_group.setSelected(true);
                    if (groupFra == null) {
                        groupFra = new GroupFragment();
                        ft.add(R.id.fl_content, groupFra);
                    } else {
                        ft.show(groupFra);
                    }
                    break;
                case R.id.tv_shopping:
                    tv_shopping.setSelected(true);
                    String url_shopping = "";
                    HomeDataObj obj_shopping = getHomeData();
                    // The cart path comes from the cached home data; without it the new fragment
                    // gets OtherFinals.URL_HEAD alone.
                    if (obj_shopping != null && !TextUtils.isEmpty(obj_shopping.getShop_cart())) {
                        url_shopping = obj_shopping.getShop_cart();
                    }

                    // 每次切换都重新创建购物车页面
                    if (shoppingFra != null) {
                        // Hide is called on the old instance before it is removed, and the
                        // replacement is added in the same transaction.
                        shoppingFra.Hide();
                        ft.remove(shoppingFra);
                        shoppingFra = null;
                    }
                    new ShoppingFragment();
                    shoppingFra = ShoppingFragment.newInstance("购物车", OtherFinals.URL_HEAD + url_shopping);
                    ft.add(R.id.fl_content, shoppingFra);
                    break;
                case R.id.tv_mine:
                    tv_mine.setSelected(true);
                    if (mineFra == null) {
                        mineFra = new MineFragment();
                        ft.add(R.id.fl_content, mineFra);
                    } else {
                        ft.show(mineFra);
                        // On re-selection, user info is reloaded only for a logged-in user.
                        if (getUserData() != null) {
                            mineFra.getUserInfo();
                        }
                    }
                    break;

                default:
                    break;
            }
            // All the hides, adds, removes and shows above take effect together at this commit.
            ft.commit();
        }
    }

    /**
     * Hides every fragment created so far; the null checks skip tabs that were never opened.
     */
    private void hideAllFragments(FragmentTransaction ft) {
        if (homeFra != null) {
            ft.hide(homeFra);
        }
        if (mineFra != null) {
            ft.hide(mineFra);
        }
        if (typeFra != null) {
            ft.hide(typeFra);
        }
        if (shoppingFra != null) {
            ft.hide(shoppingFra);
        }
        if (groupFra != null) {
            ft.hide(groupFra);
        }


    }

    private void setAllSelected() {
        tv_home.setSelected(false);
        tv_mine.setSelected(false);
        tv_type.setSelected(false);
        tv_group.setSelected(false);
        tv_shopping.setSelected(false);
    }

    @Override
    public void onSuccess(BaseModel res) {
        // Both login replies refresh the mine tab only if it exists and is visible; otherwise
        // onClick reloads it the next time that tab is selected.
        switch (res.getInfCode()) {
            case LOGIN:
            case WX_LOGIN:
                if (mineFra != null && mineFra.isVisible()) {
                    mineFra.getUserInfo();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are forwarded only for RESULT_OK: request code 1 goes to the mine fragment, 2 to
        // the shopping fragment, and any other code reaches only super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (mineFra != null) {
                        mineFra.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case 2:
                    if (shoppingFra != null) {
                        shoppingFra.onActivityResult(requestCode, resultCode, data);
                    }

                    break;

                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (homeFra != null) {
            // Once the home fragment exists, it is refreshed through onRandom every time the
            // activity resumes.
            homeFra.onRandom();
        }
    }

    @Override
    protected void onDestroy() {
        if (mineFra != null) {
            // The mine fragment's onDestroy is called directly, before the receiver is
            // unregistered and the ad timer cancelled.
            mineFra.onDestroy();
        }
        unregisterReceiver(mBroadcast);
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the pressAgain toast; 0 means none yet, so the first
     * press always shows it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A second back press within 2000 ms broadcasts com.yk.dkws.finshAllActivity and ends
            // the process with System.exit(0); a later press shows the toast again and restarts
            // the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast(getResources().getString(R.string.pressAgain));
                exitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent();
                intent.setAction("com.yk.dkws.finshAllActivity");
                sendBroadcast(intent);
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void adDismiss() {
        // The skip button and the timer's onFinish both land here, and the flag makes only the
        // first of them animate and hide the overlay.
        if (isAnim) {
            Animation anim = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.ad_dismiss);
            rl_ad.startAnimation(anim);
            rl_ad.setVisibility(View.GONE);
            isAnim = false;
        }
    }

    /**
     * auto_login picks the request by login_type: "mobile" uses Login and any other value uses
     * WxLogin; user_state is passed to the mine fragment only when it exists.
     */
    private BroadcastReceiver mBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("auto_login".equals(action)) {
                if ("mobile".equals(getUserData().getLogin_type())) {
                    Login();
                } else {
                    WxLogin();
                }
            } else if ("user_state".equals(intent.getAction())) {
                if (mineFra != null) {
                    mineFra.onReceive(HomeActivity.this, intent);
                }
            }
        }
    };

    @Override
    public void ReturnShare(View v) {
        // Share callbacks go to the group fragment and are dropped if that tab was never opened.
        if (null != groupFra) {
            groupFra.ReturnShare(v);
        }
    }


    /**
     * Countdown for the ad overlay: each tick updates the skip label, and the end dismisses the
     * overlay.
     */
    class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            adDismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows one less than the whole seconds left, so with 4000 ms remaining it
            // reads "3s 跳过".
            tv_pass.setText((millisUntilFinished / 1000 - 1) + "s 跳过");
        }

    }
}
