// Stand-in for a ShareSDK platform: a share is taken as posted, and reported to the listener on
// the main thread. No account can sign in here, so sign-in and the friend list are declined;
// only a test's own call to setFriendsAnswer gives a friend list.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_SHARE = 9;
    private static HashMap<String, Object> friendsAnswer;

    protected final Context context;
    private PlatformActionListener listener;

    Platform(Context context) {
        this.context = context;
    }

    /** For tests: the next friend lists answer with res; null declines again. */
    public static void setFriendsAnswer(HashMap<String, Object> res) {
        friendsAnswer = res;
    }

    /** Whether an account is signed in: never, here. */
    public boolean isValid() {
        return false;
    }

    /**
     * Empty here; ShareSDK clears the platform's stored authorization.
     */
    public void removeAccount() {
    }

    public void authorize() {
        report(ACTION_AUTHORIZING, null);
    }

    public void listFriend(int count, int page, String account) {
        report(ACTION_GETTING_FRIEND_LIST, friendsAnswer);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; in ShareSDK, true turns off sign-in through the platform's client.
     */
    public void SSOSetting(boolean disable) {
    }

    public void share(ShareParams params) {
        report(ACTION_SHARE, new HashMap<String, Object>());
    }

    /** Completes the action with res on the main thread, or declines it when res is null. */
    private void report(final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                if (listener == null)
                    return;
                if (res != null)
                    listener.onComplete(Platform.this, action, res);
                else
                    listener.onError(Platform.this, action, new IllegalStateException("no account signed in"));
            }
        });
    }

    public static class ShareParams {
        public int shareType;
        public String text, imageUrl, title, url, titleUrl, site, siteUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
