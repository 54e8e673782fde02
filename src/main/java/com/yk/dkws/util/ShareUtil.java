/*
 * Builds explicit share intents that open a fixed activity in the WeChat or Qzone app, attaching
 * the product text and any local image files that exist, or hands a ShareObj to a new ShareUnshow
 * for the channel asked for. Each intent-based method collects file URIs first, stops with a toast
 * when images are expected but none exist yet, and then launches the activity. If the target app
 * is missing, startActivity throws ActivityNotFoundException, and the method catches it and shows
 * an install prompt.
 */
package com.yk.dkws.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.dkws.BaseActivity;
import com.yk.dkws.obj.ShareObj;

import java.io.File;
import java.util.ArrayList;

public class ShareUtil {

	/***
	 * 分享到微信朋友圈
	 * 
	 * @param act
	 * @param files2
	 * @param product_content
	 * @param product_img
	 * @param count
	 */
	public static void ShareWchat(BaseActivity act, File[] files2,
			String product_content, String product_img, int count) {
		// 微信发送信息的方式
		final Intent it = new Intent();
		// An explicit component sends the intent to this one activity, so it never goes through
		// the system chooser.
		ComponentName comp = new ComponentName("com.tencent.mm",
				"com.tencent.mm.ui.tools.ShareToTimeLineUI");
		it.setComponent(comp);
		it.setAction(Intent.ACTION_SEND_MULTIPLE);
		it.setType("image/*");
		it.putExtra("Kdescription", product_content);

		ArrayList<Uri> imageUris = new ArrayList<Uri>();
		// Files that do not exist yet are skipped, so the list can be shorter than files2 or
		// empty.
		for (File file : files2) {
			if (file.exists())
				imageUris.add(Uri.fromFile(file));
		}

		// Example: with count 3 and none of the three files written yet, the list is empty, so
		// only the toast is shown and nothing launches.
		if (imageUris.size() == 0 && count > 0) {
			act.showToast("请等待图片加载完成!");
			return;
		}

		// With count 0, the image loader's disk-cache file for product_img is appended to the list
		// as well, after any files found above.
		if (count == 0) {
			File one = ImageLoader.getInstance().getDiskCache()
					.get(product_img);
			imageUris.add(Uri.fromFile(one));
		}
		it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);

		try {
			act.startActivity(it);
		} catch (ActivityNotFoundException e) {
			act.showToast("请先安装微信应用");
		}
	}

	// 分享到qq空间
	public static void shareQzone(BaseActivity act, File[] files2,
			String product_content, int count) {
		final ComponentName componetName = new ComponentName("com.qzone",
				"com.qzonex.module.operation.ui.QZonePublishMoodActivity");

		final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, product_content);

		ArrayList<Uri> imageUris = new ArrayList<Uri>();

		for (File file : files2) {
			if (file.exists())
				imageUris.add(Uri.fromFile(file));
		}

		if (imageUris.size() == 0 && count > 0) {
			act.showToast("请等待图片加载完成!");
			return;
		}
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
		// setFlags replaces any flags already on the intent rather than adding to them.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(componetName);
		try {
			act.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			act.showToast("请先安装QQ空间应用");
		}
	}

	/**
	 * Returns type followed by the current time in milliseconds, or just the time when type is
	 * null; "img" at time 1000 gives "img1000".
	 */
	private static String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	// 分享到qq空间
	public static void shareQzone(BaseActivity act, String product_content,
			ShareSuccessListener listener) {
		final ComponentName componetName = new ComponentName("com.qzone",
				"com.qzonex.module.operation.ui.QZonePublishMoodActivity");

		final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, product_content);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(componetName);
		try {
			act.startActivity(intent);
			// The listener runs as soon as the activity launches, not when the user finishes
			// posting, and it is skipped when the app is missing.
			listener.ShareSuccess();
		} catch (ActivityNotFoundException e) {
			act.showToast("请先安装QQ空间应用");
		}
	}

	/**
	 * Each ShareObj overload builds a new ShareUnshow from the data and activity and calls the
	 * method that matches its channel.
	 */
	public static void shareSina(BaseActivity act, ShareObj shareData) {
		ShareUnshow share = new ShareUnshow(shareData, act);
		share.ShareSina();
	}

	public static void shareSina(BaseActivity act, ShareObj shareData,
			ShareSuccessListener listener) {
		ShareUnshow share = new ShareUnshow(shareData, act);
		share.ShareSina(listener);
	}

	public static void shareQzone(BaseActivity act, ShareObj shareData,
			ShareSuccessListener listener) {
		ShareUnshow share = new ShareUnshow(shareData, act);
		share.ShareQzone(listener);
	}

	public static void shareWechat(BaseActivity act, ShareObj shareData,
			ShareSuccessListener listener) {
		ShareUnshow share = new ShareUnshow(shareData, act);
		share.ShareWechat(listener);
	}
}
