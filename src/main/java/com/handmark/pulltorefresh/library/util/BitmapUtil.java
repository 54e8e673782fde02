package com.handmark.pulltorefresh.library.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Static helper for writing a bitmap to a file.
 */
public class BitmapUtil {

	/**
	 * Writes the bitmap as JPEG to the full path, creating its folders; false for a null bitmap or
	 * a write error.
	 */
	public static boolean saveBitmap2file(Bitmap bmp, String fullPath) {
		if (bmp == null)
			return false;
		File file = new File(fullPath);
		// fullPath must contain a folder: for a bare file name getParentFile is null. Missing
		// folders are created before the stream opens.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 is the highest JPEG quality. ok is false when the bitmap could not be
			// encoded.
			boolean ok = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return ok;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
