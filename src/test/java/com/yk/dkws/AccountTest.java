/*
 * Runs the sign-in flows end to end under Robolectric, against the stub server AppDriver starts.
 * Each test reaches the login screen as a user would, through the home screen's cart tab. It runs
 * the main looper until server replies arrive. Results are read where the app leaves them: the
 * "user" object in PrefUtil, toasts, broadcasts and started activities.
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
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.obj.WxInfoObj;
import com.yk.dkws.ui.login.AddWxMsgActivity;
import com.yk.dkws.ui.login.FindPswdActivity;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.ui.login.ProtocolActivity;
import com.yk.dkws.ui.login.RegisterActivity;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set by each login() call and used later by the WeChat tests for cookies and the auto_login
     * broadcast.
     */
    private Activity home;

    @Before
    public void setUp() {
        // Starts the stub server before any screen talks to it, then calls HttpUtil.ClearCookie so
        // each test begins from the same cookie state.
        AppDriver.server();
        HttpUtil.ClearCookie(AppDriver.context());
    }

    /** The login screen, as the cart tab opens it. */
    private LoginActivity login() {
        home = AppDriver.home();
        home.findViewById(R.id.tv_shopping).performClick();
        // follow starts the intent the cart tap recorded as a real activity.
        return AppDriver.follow(home);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toastAfter(Activity a, int id) {
        a.findViewById(id).performClick();
        // This returns the latest toast, even an earlier one, so each check relies on its click
        // showing a new message.
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean sent(String action) {
        // Searches every broadcast the application sent during the test, so an action sent well
        // before this call still counts.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    private static UserObj user() {
        return (UserObj) PrefUtil.getPreferences(AppDriver.context(), "user");
    }

    @Test
    public void loginChecksItsFieldsFirst() {
        LoginActivity a = login();
        // Each step fixes one more field, so the order follows the validation order. 1380000000
        // has 10 digits, and the password typed has 31 characters.
        assertEquals("请输入手机号", toastAfter(a, R.id.tv_login));
        type(a, R.id.et_phone, "1380000000");
        assertEquals("请输入11位手机号", toastAfter(a, R.id.tv_login));
        type(a, R.id.et_phone, "13800000000");
        assertEquals("请输入密码", toastAfter(a, R.id.tv_login));
        type(a, R.id.et_pswd, "0123456789012345678901234567890");
        assertEquals("请输入30位以内的密码", toastAfter(a, R.id.tv_login));
    }

    @Test
    public void loginStoresTheUserAndCloses() {
        LoginActivity a = login();
        type(a, R.id.et_phone, "13800000000");
        type(a, R.id.et_pswd, "123456");
        a.findViewById(R.id.tv_login).performClick();
        // The server call runs off the click, so the test runs the looper until the screen
        // finishes, for up to 10 seconds.
        assertTrue(AppDriver.waitFor(a::isFinishing, 10));
        UserObj user = user();
        assertEquals("13800000000", user.getMobile());
        assertEquals("123456", user.getPswd());
        assertEquals("mobile", user.getLogin_type());
        assertTrue(sent("user_state"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity a = login();
        type(a, R.id.et_phone, "13800000000");
        type(a, R.id.et_pswd, "wrong");
        a.findViewById(R.id.tv_login).performClick();
        // The text comes from the stub server's reply, so the test waits for the toast itself.
        assertTrue(AppDriver.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertFalse(a.isFinishing());
        assertEquals(null, user());
    }

    @Test
    public void eyeIconAndLinksAndWeChat() {
        LoginActivity a = login();
        EditText pswd = (EditText) a.findViewById(R.id.et_pswd);
        a.findViewById(R.id.iv_show_pswd).performClick();
        // The mask keeps only the variation bits, since the input type also holds the text class;
        // each tap toggles visible and hidden.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pswd.getInputType() & InputType.TYPE_MASK_VARIATION);
        a.findViewById(R.id.iv_show_pswd).performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pswd.getInputType() & InputType.TYPE_MASK_VARIATION);
        a.findViewById(R.id.tv_register).performClick();
        // getNextStartedActivity consumes the recorded intent, so each check sees only what the
        // latest click started.
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_find_pswd).performClick();
        assertEquals(FindPswdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.iv_login_wchat).performClick();
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
    }

    /** Registers mobile with password through the register screen, as the login screen opens it. */
    private RegisterActivity register(LoginActivity login, String mobile, String password) {
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity r = AppDriver.follow(login);
        type(r, R.id.et_phone, mobile);
        r.findViewById(R.id.tv_getcode).performClick();
        TextView getcode = (TextView) r.findViewById(R.id.tv_getcode);
        // The test waits for the code button to become selected, then reads the code the stub
        // recorded for this mobile under "1".
        assertTrue(AppDriver.waitFor(() -> getcode.isSelected(), 10));
        type(r, R.id.et_code, AppDriver.server().codeFor(mobile, "1"));
        type(r, R.id.et_pswd, password);
        r.findViewById(R.id.tv_register).performClick();
        // Returns right after the click; callers wait for the result themselves.
        return r;
    }

    @Test
    public void registerShowsTheAgreementAndLogsTheNewUserIn() {
        LoginActivity a = login();
        RegisterActivity r = register(a, "13900000001", "pass01");
        assertTrue(AppDriver.waitFor(r::isFinishing, 10));
        assertEquals("13900000001", user().getMobile());
        // A successful registration closes the login screen as well.
        assertTrue(a.isFinishing());

        r.findViewById(R.id.tv_protocol).performClick();
        Intent protocol = shadowOf(r).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        ProtocolActivity shown = AppDriver.start(protocol);
        WebView page = (WebView) shown.findViewById(R.id.wv_webview);
        // The agreement arrives through loadDataWithBaseURL, so its data is searched for the
        // consent sentence.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("注册即表示同意本协议"));
    }

    @Test
    public void findPasswordSetsANewPasswordThatLogsIn() {
        LoginActivity a = login();
        // Waiting for the register screen to finish makes sure the account exists before recovery
        // starts.
        assertTrue(AppDriver.waitFor(register(a, "13900000003", "old003")::isFinishing, 10));
        a.findViewById(R.id.tv_find_pswd).performClick();
        FindPswdActivity f = AppDriver.follow(a);
        type(f, R.id.et_phone, "13900000003");
        f.findViewById(R.id.tv_getcode).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.server().codeFor("13900000003", "2") != null, 10));
        type(f, R.id.et_code, AppDriver.server().codeFor("13900000003", "2"));
        // The recovery screen takes the code first (tv_next) and the new password after
        // (tv_check).
        f.findViewById(R.id.tv_next).performClick();
        type(f, R.id.et_pswd, "new003");
        f.findViewById(R.id.tv_check).performClick();
        assertTrue(AppDriver.waitFor(() -> "找回密码成功".equals(ShadowToast.getTextOfLatestToast()), 10));

        // The cast picks the Object overload, which removes the key; a bare null would go to the
        // more specific String overload.
        PrefUtil.setPreferences(a, "user", (Object) null);
        LoginActivity again = login();
        type(again, R.id.et_phone, "13900000003");
        type(again, R.id.et_pswd, "new003");
        again.findViewById(R.id.tv_login).performClick();
        assertTrue(AppDriver.waitFor(again::isFinishing, 10));
    }

    /**
     * Builds the identity a WeChat sign-in would return and opens the completion screen with it as
     * "data", skipping WeChat. The login() call also sets home for later steps.
     */
    private AddWxMsgActivity completion(String openId) {
        WxInfoObj wx = new WxInfoObj();
        wx.setOpenid(openId);
        wx.setNickname("微信用户");
        wx.setHeadimgurl(dkws.server.StubServer.HEAD + "/static/img/avatar.png");
        LoginActivity a = login();
        return AppDriver.start(new Intent(a, AddWxMsgActivity.class).putExtra("data", wx));
    }

    @Test
    public void weChatCompletionMakesAnAccountThatAutoLogsIn() {
        AddWxMsgActivity w = completion("wx-open-4");
        type(w, R.id.et_phone, "13900000004");
        w.findViewById(R.id.tv_getcode).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.server().codeFor("13900000004", "1") != null, 10));
        type(w, R.id.et_code, AppDriver.server().codeFor("13900000004", "1"));
        type(w, R.id.et_pswd, "pass04");
        w.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppDriver.waitFor(w::isFinishing, 10));
        // Accounts made through WeChat are stored with login_type "wx" and the open id.
        assertEquals("wx", user().getLogin_type());
        assertEquals("wx-open-4", user().getOpen_id());

        // With cookies cleared, an "auto_login" broadcast must restore a session id from the
        // stored WeChat account.
        HttpUtil.ClearCookie(home);
        home.sendBroadcast(new Intent("auto_login"));
        assertTrue(AppDriver.waitFor(() -> !HttpUtil.getSESSIONID(home).isEmpty(), 10));
    }

    @Test
    public void weChatCompletionOffersToBindAKnownMobile() {
        AddWxMsgActivity w = completion("wx-open-5");
        // 13800000000 is the mobile AppDriver.login signs in with, so the stub already knows it
        // and asks to bind.
        type(w, R.id.et_phone, "13800000000");
        w.findViewById(R.id.tv_getcode).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "该手机号已注册，是否立即绑定？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the looper for one second with a condition that never holds, only to let the
        // dialog's effects settle; the result is ignored.
        AppDriver.waitFor(() -> false, 1);
        // Accepting switches the screen to binding; the test then types only the existing
        // password, no code.
        assertEquals("确定", ((TextView) w.findViewById(R.id.tv_ok)).getText().toString());
        type(w, R.id.et_pswd, "123456");
        w.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppDriver.waitFor(w::isFinishing, 10));
        assertEquals("wx-open-5", user().getOpen_id());
        assertNotNull(user().getMobile());
    }
}
