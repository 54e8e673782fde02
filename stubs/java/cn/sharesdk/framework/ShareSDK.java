// Stand-in for the ShareSDK share service (not to be had here): hands out the platforms by name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        if (SinaWeibo.NAME.equals(name))
            return new SinaWeibo(context);
        if (QZone.NAME.equals(name))
            return new QZone(context);
        if (WechatMoments.NAME.equals(name))
            return new WechatMoments(context);
        return null;
    }

    public static void logDemoEvent(int type, Platform platform) {
    }
}
