/*
 * Checks the mine tab and the settings and feedback screens reached from it, both logged out and
 * after AppDriver.login. Before each test, setUp readies the stub server, clears cookies and opens
 * home, so each test starts logged out on the home screen. The settings helper walks from the mine
 * tab to SettingActivity. The confirm helper waits for an alert with a given message and presses
 * its positive button, then pauses so the resulting work can run.
 */
package com.yk.dkws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.setting.AboutActivity;
import com.yk.dkws.ui.setting.RequstActivity;
import com.yk.dkws.ui.setting.SettingActivity;
import com.yk.dkws.util.PrefUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Opened fresh in setUp for every test.
     */
    private Activity home;

    @Before
    public void setUp() {
        AppDriver.server();
        HttpUtil.ClearCookie(AppDriver.context());
        home = AppDriver.home();
    }

    /**
     * Works for any view that is a TextView, including the EditText fields.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Intent next(Activity a) {
        // Removes the intent it returns, so the next call sees the next start.
        return shadowOf(a).getNextStartedActivity();
    }

    private void confirm(String message) {
        // Waits up to 5 for the latest alert to carry exactly this message, so an older alert with
        // other text isn't confirmed by mistake.
        assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 5));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A pause so the work triggered by confirming finishes before the caller checks it.
        AppDriver.waitFor(() -> false, 1);
    }

    private SettingActivity settings() {
        home.findViewById(R.id.tv_mine).performClick();
        // A pause so the tab switch completes before the settings icon inside it is tapped.
        AppDriver.waitFor(() -> false, 1);
        home.findViewById(R.id.iv_setting).performClick();
        // follow starts the activity home asked for; its return is used here as SettingActivity,
        // and elsewhere as other screen types.
        return AppDriver.follow(home);
    }

    @Test
    public void withoutLoginTheMineTabOffersTheLogin() {
        home.findViewById(R.id.tv_mine).performClick();
        AppDriver.waitFor(() -> false, 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_to_login).getVisibility());
        home.findViewById(R.id.tv_to_login).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void withLoginTheMineTabShowsTheCountsAndOpensItsPages() {
        AppDriver.login(home);
        home.findViewById(R.id.tv_mine).performClick();
        // Waits for the counts reply: 2 to pay and 1 arriving. The send count stays INVISIBLE
        // rather than GONE.
        assertTrue(AppDriver.waitFor(() -> "2".equals(text(home, R.id.tv_pay_num)), 10));
        assertEquals("13800000000", text(home, R.id.tv_phone));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_pay_num).getVisibility());
        assertEquals("1", text(home, R.id.tv_arrive_num));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tv_send_num).getVisibility());
        home.findViewById(R.id.tv_all_order).performClick();
        Intent web = next(home);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("data").endsWith("/m/myorders/"));
        home.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void settingsClearTheCacheAndOpenTheirPages() throws Exception {
        // A 2048-byte file is written into the cache folder, so the size label shows a KB value
        // before clearing.
        File cache = new File(OtherFinals.DIR_CACHE);
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "img"))) {
            out.write(new byte[2048]);
        }
        SettingActivity s = settings();
        assertTrue(text(s, R.id.tv_clear_size).endsWith("KB"));
        assertEquals("v2.0.4", text(s, R.id.tv_version));
        s.findViewById(R.id.ll_clear).performClick();
        confirm("确认清除所有缓存图片吗？");
        // After confirming, the toast and a size of 0B show that the cache was emptied.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(s, R.id.tv_clear_size));

        s.findViewById(R.id.ll_version).performClick();
        // A pause long enough for the version request to raise its alert.
        AppDriver.waitFor(() -> false, 2);
        assertEquals("检查到新版本,是否确认更新?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        s.findViewById(R.id.tv_appraise).performClick();
        // The rate link is started from the application rather than the settings screen, so it is
        // read from the application's shadow.
        assertEquals("market://details?id=com.yk.dkws", shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        s.findViewById(R.id.tv_about).performClick();
        // The about screen shows the same version as settings, with a name before it.
        Activity about = AppDriver.follow(s);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("DKWS v2.0.4", text(about, R.id.tv_version));
        s.findViewById(R.id.tv_requst).performClick();
        assertEquals(RequstActivity.class.getName(), next(s).getComponent().getClassName());
        s.findViewById(R.id.ll_call).performClick();
        assertEquals(Intent.ACTION_DIAL, next(s).getAction());
    }

    @Test
    public void logoutClearsTheUserAndTheMineTabOffersTheLoginAgain() {
        AppDriver.login(home);
        SettingActivity s = settings();
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_exit).getVisibility());
        // Logging out must finish settings, drop the stored user and empty the session id.
        s.findViewById(R.id.tv_exit).performClick();
        confirm("确认注销当前用户？");
        assertTrue(s.isFinishing());
        assertNull(PrefUtil.getPreferences(s, "user"));
        assertEquals("", HttpUtil.getSESSIONID(s));
        // Home's mine tab offers the login again after logout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_to_login).getVisibility());
    }

    @Test
    public void feedbackChecksItsFieldsAndTheLogin() {
        home.findViewById(R.id.tv_mine).performClick();
        AppDriver.waitFor(() -> false, 1);
        home.findViewById(R.id.iv_setting).performClick();
        SettingActivity s = AppDriver.follow(home);
        s.findViewById(R.id.tv_requst).performClick();
        RequstActivity r = AppDriver.follow(s);
        // The send button checks the content first, then the contact field, and only then the
        // login; each gap shows its own toast and stops there.
        r.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入您的反馈", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_content)).setText("希望多上新品");
        r.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入您的QQ号", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_phone_qq)).setText("12345");
        r.findViewById(R.id.tv_right).performClick();
        // With both fields filled but no login, sending opens login instead.
        assertEquals(LoginActivity.class.getName(), next(r).getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentWithALogin() {
        AppDriver.login(home);
        SettingActivity s = settings();
        s.findViewById(R.id.tv_requst).performClick();
        RequstActivity r = AppDriver.follow(s);
        ((EditText) r.findViewById(R.id.et_content)).setText("物流很快");
        ((EditText) r.findViewById(R.id.et_phone_qq)).setText("13800000000");
        r.findViewById(R.id.tv_right).performClick();
        // Sending finishes the screen once the reply arrives; the stub's feedback log is then
        // searched for the content, held at index 1 of each entry.
        assertTrue(AppDriver.waitFor(r::isFinishing, 10));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server().feedback().stream().anyMatch(f -> f[1].equals("物流很快")));
    }
}
