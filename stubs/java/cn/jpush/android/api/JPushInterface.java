// Stand-in for the JPush push service (not to be had here): it keeps the alias it is given.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    private static String alias;

    /**
     * JPush sends the alias and tags to its server; this stub only keeps the alias.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
        JPushInterface.alias = alias;
    }
}
