/*
 * Reads app metadata from the package manager and from a bundled asset, and opens the system
 * installer for an APK file. The version lookups go through the IShareApplication singleton's
 * context, so that instance must exist before they are called. The channel id is parsed from the
 * channel.ini asset.
 */
package com.qq.ishare.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qq.ishare.IShareApplication;

import java.io.File;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public final class AppUtil {

	/**
	 * Returns the installed versionCode, or 0 when the package lookup throws; any Throwable is
	 * logged as a warning and not rethrown.
	 */
	public static int getVersionCode() {
		int versionCode = 0x0;
		String packageName = IShareApplication.getInstance().getApplicationContext().getPackageName();
		try {
			versionCode = IShareApplication.getInstance().getApplicationContext()
					.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (Throwable t) {
			Log.logWarn("AppUtil", t);
		}
		return versionCode;
	}
	
	public static void installApk(Context c,String filename){
		File apkfile = new File(filename);
		
	    Intent t = new Intent();
	    t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    t.setAction(Intent.ACTION_VIEW);
	    t.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
	    c.startActivity(t);
		
	}

	/**
	 * Same lookup as getVersionCode, but versionName stays null on failure.
	 */
	public static String getVersionName() {
		String versionName = null;
		String packageName = IShareApplication.getInstance().getApplicationContext()
				.getPackageName();
		try {
			versionName = IShareApplication.getInstance().getApplicationContext()
					.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Throwable t) {
			Log.logWarn("AppUtil", t);
		}
		return versionName;
	}

	// 读取 assets/channel.ini 中 "=" 后面的渠道号
	public static int getChannelId() {

		String result = "";
		try {
			InputStream in = IShareApplication.getInstance().getAssets()
					.open("channel.ini");
			int lenght = in.available();
			byte[] buffer = new byte[lenght];
			in.read(buffer);

			result = EncodingUtils.getString(buffer, "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		int i;
		// Keeps only the text after the first '=', so an asset reading channel=1005 yields 1005.
		// With no '=', indexOf gives -1 and the whole text is parsed. If the asset read failed,
		// result is still empty and parseInt throws NumberFormatException.
		i = result.indexOf('=');
		result = result.substring(i + 1);

		return Integer.parseInt(result);
	}
}
