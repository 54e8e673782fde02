package com.yk.dkws.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an app's page in a market app.
 */
public class MarketUtils {

	/**
	 * @param marketPkg the market app to use; empty lets the user choose
	 */
	public static void launchAppDetail(Context ctx, String appPkg, String marketPkg) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
			if (!TextUtils.isEmpty(marketPkg))
				intent.setPackage(marketPkg);
			// NEW_TASK lets a non-Activity context, such as the application, start the market.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
