/*
 * Reads device and app facts (IMEI, Android release string, app version name) and hides the soft
 * keyboard for a field, each through a system service or the package manager of the given context.
 */
package com.yk.dkws.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class DeviceUtil {

	/**
	 * 获取手机IMEI
	 */
	public static String getIMEI(Context context) {
		// A null context gives ""; otherwise the result is whatever getDeviceId returns.
		if (context == null)
			return "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	/**
	 *获取android 系统版本
	 */
	public static String getSysVersion() {  
		    return Build.VERSION.RELEASE;  
		}  
	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(final Context ctx, final EditText et){
		// A null field is ignored; otherwise the keyboard is hidden for the window that holds the
		// field.
		if (et != null){
			InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.hideSoftInputFromWindow(et.getWindowToken(), 0);  
		}
	}
	/**
	 * 获取应用版本名
	 */
	public static String getVersion(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
