/*
 * Checks how the loading screen leads into home, and then home's ad layer, tabs, progress dialog,
 * back key and auto login. The paths into home are the intro pager on a first launch and the timed
 * hand-over with or without a start ad. Each test starts from a ready stub server and cleared
 * cookies. Tests that need the later-launch path call AppDriver.launch once beforehand, so only
 * the first test sees the intro.
 */
package com.yk.dkws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.StartAdObj;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.ui.HomeActivity;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.util.PrefUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // Makes the stub server ready before each test.
        AppDriver.server();
        // Removes any cookie session left by an earlier test.
        HttpUtil.ClearCookie(AppDriver.context());
    }

    @Test
    public void firstLaunchShowsTheIntroAndItsLastPageOpensHome() {
        Activity loading = AppDriver.launch();
        ViewPager pager = (ViewPager) loading.findViewById(R.id.vp_loading);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        // Moves to the last of the three intro pages; the pause lets the pager lay out its
        // children.
        pager.setCurrentItem(2);
        AppDriver.waitFor(() -> pager.getChildCount() > 0, 1);
        // Clicks the last child added, which is expected to be the last intro page with its enter
        // action.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        // Loading must finish itself once home has been started.
        assertTrue(loading.isFinishing());
    }

    @Test
    public void laterLaunchOpensHomeWithTheAdOnce() {
        AppDriver.launch();
        Activity loading = AppDriver.launch();
        // peekNextStartedActivity leaves the intent in place, so the get on the next line can
        // still read it.
        assertTrue(AppDriver.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null, 10));
        Intent home = shadowOf(loading).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The ad reaches home as the serialized data extra.
        StartAdObj ad = (StartAdObj) home.getSerializableExtra("data");
        assertTrue(ad.getStart_ad_url().endsWith("/m/activity/1/"));
    }

    @Test
    public void anAdReplyAfterTheTimerDoesNotOpenHomeAgain() {
        AppDriver.launch();
        List<Runnable> held = new ArrayList<>();
        // Async tasks started during this launch are parked in held instead of running, which
        // holds back the ad reply; the executor is put back right after the launch.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Activity loading = AppDriver.launch();
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Advancing the main looper by 6 seconds lets the loading timer fire before any ad
        // arrives, so home starts without a data extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent home = shadowOf(loading).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNull(home.getSerializableExtra("data"));
        // The held tasks run only now, delivering the ad after home was already started.
        held.forEach(Runnable::run);
        // Waiting for the ad URL in the obj field shows that the late reply was handled.
        assertTrue(AppDriver.waitFor(() -> AppDriver.<StartAdObj>field(loading, "obj").getStart_ad_url() != null, 10));
        // No second start: the late reply must not open home again.
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void failedAdRequestOpensHomeWithoutAd() {
        AppDriver.launch();
        // Makes the ad request of the next launch fail.
        AppDriver.network(null);
        Activity loading = AppDriver.launch();
        assertTrue(AppDriver.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null, 10));
        Intent home = shadowOf(loading).getNextStartedActivity();
        assertNull(home.getSerializableExtra("data"));
        Activity homeActivity = AppDriver.start(home);
        // With no ad, home's ad layer is GONE.
        assertEquals(View.GONE, homeActivity.findViewById(R.id.rl_ad).getVisibility());
    }

    @Test
    public void adLayerCountsDownAndItsSkipAndImageWork() {
        Activity home = AppDriver.home();
        View ad = home.findViewById(R.id.rl_ad);
        TextView pass = (TextView) home.findViewById(R.id.tv_pass);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Waits for the countdown text, then requires exactly one digit before the skip label.
        AppDriver.waitFor(() -> pass.getText().toString().endsWith("s 跳过"), 3);
        assertTrue(pass.getText().toString().matches("\\ds 跳过"));
        home.findViewById(R.id.iv_ad).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("data").endsWith("/m/activity/1/"));
        // A pause so hiding the layer after the ad tap can take effect.
        AppDriver.waitFor(() -> false, 1);
        assertEquals(View.GONE, ad.getVisibility());

        // A new home screen checks that the skip button hides the layer at once.
        Activity again = AppDriver.home();
        again.findViewById(R.id.tv_pass).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.rl_ad).getVisibility());

        Activity third = AppDriver.home();
        // Untouched, the layer should go away by itself when the countdown ends; the wait of 8
        // leaves room for that.
        assertTrue(AppDriver.waitFor(() -> third.findViewById(R.id.rl_ad).getVisibility() == View.GONE, 8));
    }

    @Test
    public void tabsSwitchAndTheCartNeedsALogin() {
        HomeActivity home = (HomeActivity) AppDriver.home();
        home.findViewById(R.id.tv_type).performClick();
        AppDriver.waitFor(() -> false, 1);
        assertTrue(home.findViewById(R.id.tv_type).isSelected());
        assertTrue(home.findViewById(R.id.lv_type_detail).isShown());
        assertTrue(!home.findViewById(R.id.lv_shuffling).isShown());
        // The cart tab without a login opens login and leaves the type tab selected.
        home.findViewById(R.id.tv_shopping).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.findViewById(R.id.tv_type).isSelected());
    }

    @Test
    public void requestsShowTheProgressDialogUntilTheReply() {
        Activity home = AppDriver.home();
        home.findViewById(R.id.tv_type).performClick();
        // Waits briefly for any dialog to appear, then up to 10 for it to be dismissed when the
        // reply arrives.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10));
    }

    @Test
    public void backOnceAsksForASecondPress() {
        Activity home = AppDriver.home();
        // One back press only shows a toast, so the screen must not be finishing.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.pressAgain), ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void autoLoginLogsTheStoredUserInAgain() {
        Activity home = AppDriver.home();
        // The stored user is built with Gson, given a password and a mobile login type, and saved
        // under the user key before the broadcast.
        UserObj user = new com.google.gson.Gson().fromJson("{\"user_id\":\"1\",\"mobile\":\"13800000000\"}", UserObj.class);
        user.setPswd("123456");
        user.setLogin_type("mobile");
        PrefUtil.setPreferences(home, "user", user);
        // There is no session before the broadcast, so a non-empty session id afterwards can only
        // come from the auto login.
        assertEquals("", HttpUtil.getSESSIONID(home));
        home.sendBroadcast(new Intent("auto_login"));
        assertTrue(AppDriver.waitFor(() -> !HttpUtil.getSESSIONID(home).isEmpty(), 10));
    }
}
