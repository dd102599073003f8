/*
 * Static helpers: the context versions of the screen size read that context's display metrics, the
 * no-argument versions read the system resources, and the device fields come straight from Build.
 */
package com.qq.ishare.utility;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The phone's screen size, identity and system, as the terminal info and the image sizes need
 * them.
 */
public class PhoneUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Usable without a Context; the size comes from the system's resources, which need not follow
	 * the app's own configuration.
	 */
	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/** The IMEI, or the Android id where the system keeps the IMEI from apps. */
	public static String getImei(Context context) {
		String imei = null;
		try {
			// getDeviceId can throw when the app lacks phone-state permission; that is caught and
			// logged so the fallback still runs.
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch (Exception e) {
			Log.logWarn("PhoneUtil", "getImei: " + e);
		}
		if (imei == null) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// Never returns null: when neither id is available, the result is an empty string.
		return imei == null ? "" : imei;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}
}
