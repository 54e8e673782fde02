/*
 * Robolectric tests for the sharing screens: the share dialog on WebActivity, the platform
 * fragment, the option dialog, the message editor, friend invite and friend list, and account
 * binding. Screens are opened directly with an Intent whose data extra is a ShareObj or a URL.
 * Outcomes are read from toasts, the clipboard, notifications, result intents and started
 * activities. Platform.setFriendsAnswer supplies the friend list one test needs and is reset after
 * every test.
 */
package com.yk.dkws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.HttpUtil;
import com.yk.dkws.obj.FriendObj;
import com.yk.dkws.obj.ShareObj;
import com.yk.dkws.ui.WebActivity;
import com.yk.dkws.ui.share.BindActivity;
import com.yk.dkws.ui.share.FriendsListActivity;
import com.yk.dkws.ui.share.InviteFriendActivity;
import com.yk.dkws.ui.share.ShareMsgActivity;
import com.yk.dkws.ui.share.ShareOptionDialog;
import com.yk.dkws.ui.share.SharePlatformFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Fresh per test: it builds the intents in open() and hosts the platform fragment.
     */
    private Activity home;

    @Before
    public void setUp() {
        AppDriver.server();
        HttpUtil.ClearCookie(AppDriver.context());
        home = AppDriver.home();
    }

    /**
     * The friends answer is set through a static call. Without this reset, a later test such as
     * withoutAnAccountTheFriendListIsEmpty would see users left by an earlier one.
     */
    @After
    public void tearDown() {
        Platform.setFriendsAnswer(null);
    }

    /**
     * Share content with a detail URL under OtherFinals.URL_HEAD. A null platName leaves the
     * platform to be chosen on screen.
     */
    private static ShareObj shareObj(String platName) {
        ShareObj obj = new ShareObj();
        obj.setContent("好物推荐");
        obj.setUrl(OtherFinals.URL_HEAD + "/m/detail/1");
        obj.setPlatName(platName);
        return obj;
    }

    /**
     * A null data adds no extra. Non-null data must be Serializable or the cast throws
     * ClassCastException; both a String URL and a ShareObj go in this way.
     */
    private <T extends Activity> T open(Class<T> cls, Object data) {
        Intent intent = new Intent(home, cls);
        if (data != null)
            intent.putExtra("data", (java.io.Serializable) data);
        return AppDriver.start(intent);
    }

    /**
     * WebActivity's share button shows a DialogFragment tagged share. Its copy button puts the
     * page URL on the clipboard, shows a toast and dismisses the dialog, which after a short wait
     * is no longer added.
     */
    @Test
    public void theShareDialogsButtonsReachItsHost() {
        String page = OtherFinals.URL_HEAD + "/m/activity/1/";
        WebActivity w = open(WebActivity.class, page);
        w.findViewById(R.id.ll_share).performClick();
        AppDriver.waitFor(() -> false, 1);
        DialogFragment dialog = (DialogFragment) w.getSupportFragmentManager().findFragmentByTag("share");
        dialog.getView().findViewById(R.id.tv_copy).performClick();
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        assertEquals(page, ((ClipboardManager) w.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        AppDriver.waitFor(() -> false, 1);
        assertFalse(dialog.isAdded());
    }

    /**
     * The platform fragment is shown on home directly. Clicking Qzone shows the Sharing toast at
     * once, then the ShareSuccess toast once the share answers, and the fragment removes itself.
     */
    @Test
    public void aPlatformButtonSharesAndShowsTheAnswer() {
        SharePlatformFragment f = SharePlatformFragment.newInstance(shareObj(null));
        f.show(((FragmentActivity) home).getSupportFragmentManager(), "platform");
        AppDriver.waitFor(() -> false, 1);
        f.getView().findViewById(R.id.btn_qzone).performClick();
        assertEquals(home.getString(R.string.Sharing), ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.waitFor(() -> home.getString(R.string.ShareSuccess).equals(ShadowToast.getTextOfLatestToast()), 5));
        assertFalse(f.isAdded());
    }

    /**
     * Choosing WeChat Moments starts ShareMsgActivity with a ShareObj named for that platform and
     * finishes the dialog. Opened without data, the dialog's cancel only finishes and starts
     * nothing.
     */
    @Test
    public void theOptionDialogOpensTheShareScreenForThatPlatform() {
        ShareOptionDialog d = open(ShareOptionDialog.class, shareObj(null));
        d.findViewById(R.id.btn_wechatmoments).performClick();
        Intent msg = shadowOf(d).getNextStartedActivity();
        assertEquals(ShareMsgActivity.class.getName(), msg.getComponent().getClassName());
        assertEquals(WechatMoments.NAME, ((ShareObj) msg.getSerializableExtra("data")).getPlatName());
        assertTrue(d.isFinishing());
        ShareOptionDialog cancelled = open(ShareOptionDialog.class, null);
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(null, shadowOf(cancelled).getNextStartedActivity());
    }

    /**
     * The field starts from the ShareObj text. Whitespace-only text counts as empty, so two spaces
     * give the EmptyShare toast. Edited text is shared to Sina Weibo, and the outcome appears as
     * exactly one notification titled ShareSuccess.
     */
    @Test
    public void theShareScreenRefusesEmptyTextAndSharesTheEditedOne() {
        ShareMsgActivity s = open(ShareMsgActivity.class, shareObj(SinaWeibo.NAME));
        EditText text = (EditText) s.findViewById(R.id.et_content);
        assertEquals("好物推荐", text.getText().toString());
        text.setText("  ");
        s.findViewById(R.id.tv_share).performClick();
        assertEquals(s.getString(R.string.EmptyShare), ShadowToast.getTextOfLatestToast());
        text.setText("改过的分享");
        s.findViewById(R.id.tv_share).performClick();
        NotificationManager nm = (NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppDriver.waitFor(() -> shadowOf(nm).size() == 1, 5));
        assertEquals(s.getString(R.string.ShareSuccess), shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void inviteAppendsTheChosenFriend() {
        InviteFriendActivity invite = open(InviteFriendActivity.class, null);
        String message = ((EditText) invite.findViewById(R.id.et_content)).getText().toString();
        invite.findViewById(R.id.tv_at).performClick();
        Intent friends = shadowOf(invite).getNextStartedActivity();
        assertEquals(FriendsListActivity.class.getName(), friends.getComponent().getClassName());
        shadowOf(invite).receiveResult(friends, Activity.RESULT_OK, new Intent().putExtra("result", "@张三"));
        assertEquals(message + "@张三", ((EditText) invite.findViewById(R.id.et_content)).getText().toString());
    }

    /**
     * A friend map with the name and head keys the friend list reads.
     */
    private static HashMap<String, Object> user(String name) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("head", OtherFinals.URL_HEAD + "/static/img/avatar.png");
        return user;
    }

    /**
     * Four friends arrive unsorted and are ordered by each name's letter: Amy, then 李四 before 张三,
     * while the name starting with a digit is grouped under # at the end. Searching 李 leaves one
     * row, and choosing it returns @ plus the name as the result and finishes the screen.
     */
    @Test
    public void friendsAreSortedByLetterSearchedAndChosen() {
        HashMap<String, Object> res = new HashMap<>();
        ArrayList<HashMap<String, Object>> users = new ArrayList<>();
        users.add(user("张三"));
        users.add(user("李四"));
        users.add(user("Amy"));
        users.add(user("9号"));
        res.put("users", users);
        Platform.setFriendsAnswer(res);
        FriendsListActivity f = open(FriendsListActivity.class, null);
        ListView list = ((com.yk.dkws.widget.AlphaListView) f.findViewById(R.id.lv_friends)).getListView();
        // The count is exactly 4, one per friend, so adapter positions 0 to 3 are the friends
        // themselves.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() == 4, 5));
        assertEquals("Amy", ((FriendObj) list.getAdapter().getItem(0)).getName());
        assertEquals("李四", ((FriendObj) list.getAdapter().getItem(1)).getName());
        assertEquals("张三", ((FriendObj) list.getAdapter().getItem(2)).getName());
        assertEquals("#", ((FriendObj) list.getAdapter().getItem(3)).getLetter());
        ((EditText) f.findViewById(R.id.et_search)).setText("李");
        f.findViewById(R.id.iv_search).performClick();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("@李四", shadowOf(f).getResultIntent().getStringExtra("result"));
        assertTrue(f.isFinishing());
    }

    /**
     * With no friends answer set, loading ends in an empty list, and the progress dialog is no
     * longer showing.
     */
    @Test
    public void withoutAnAccountTheFriendListIsEmpty() {
        FriendsListActivity f = open(FriendsListActivity.class, null);
        ListView list = ((com.yk.dkws.widget.AlphaListView) f.findViewById(R.id.lv_friends)).getListView();
        AppDriver.waitFor(() -> false, 1);
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(org.robolectric.shadows.ShadowProgressDialog.getLatestDialog().isShowing());
    }

    /**
     * The Sina icon starts unselected. Clicking it attempts a bind, which fails with the BindFail
     * toast, and the icon stays unselected.
     */
    @Test
    public void bindingIsDeclinedBySignIn() {
        BindActivity b = open(BindActivity.class, null);
        assertFalse(b.findViewById(R.id.iv_sina).isSelected());
        b.findViewById(R.id.iv_sina).performClick();
        assertTrue(AppDriver.waitFor(() -> b.getString(R.string.BindFail).equals(ShadowToast.getTextOfLatestToast()), 5));
        assertFalse(b.findViewById(R.id.iv_sina).isSelected());
    }
}
