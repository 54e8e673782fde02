/*
 * Wraps one private SharedPreferences file. Strings and booleans are stored directly. An object is
 * Java-serialized, Base64-encoded and kept as a string, and getPreferences reverses those steps.
 * Each write uses commit, which writes before returning.
 */
package com.yk.dkws.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Strings, booleans and whole objects kept in the app's preferences; an object is stored as its
 * Java serialization, so it must be Serializable.
 */
public class PrefUtil {
	private static final String NAME = "dkws";

	/**
	 * Every helper uses this one file, so keys share one namespace: a string and an object stored
	 * under the same key overwrite each other.
	 */
	private static SharedPreferences getPref(Context ctx) {
		return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void setPreferences(Context ctx, String key, String value) {
		getPref(ctx).edit().putString(key, value).commit();
	}

	public static void setPreferences(Context ctx, String key, boolean value) {
		getPref(ctx).edit().putBoolean(key, value).commit();
	}

	/** null removes the object. */
	public static void setPreferences(Context ctx, String key, Object obj) {
		if (obj == null) {
			getPref(ctx).edit().remove(key).commit();
			return;
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			// A non-Serializable object, or one with such a non-transient field, throws here; the
			// catch only logs it and nothing is stored.
			oos.writeObject(obj);
			oos.close();
			setPreferences(ctx, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The stored object, or null when there is none. */
	public static Object getPreferences(Context ctx, String key) {
		String value = getStringPreferences(ctx, key);
		// The "" default for a missing key is taken to mean no object.
		if (value.length() == 0)
			return null;
		try {
			// Uses the same DEFAULT flag as the encoder; bytes that fail to decode or deserialize
			// end in the catch and yield null.
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
			Object obj = ois.readObject();
			ois.close();
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** "" when never set. */
	public static String getStringPreferences(Context ctx, String key) {
		return getPref(ctx).getString(key, "");
	}

	public static boolean getBooleanPreferences(Context ctx, String key, boolean def) {
		return getPref(ctx).getBoolean(key, def);
	}

	public static void setTotalScreen(Context ctx, int w, int h, float density) {
		// Width, height and density go under the keys "Wid", "Hei" and "Den" in one commit.
		getPref(ctx).edit().putInt("Wid", w).putInt("Hei", h).putFloat("Den", density).commit();
	}
}
