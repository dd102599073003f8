/*
 * Lazily made singleton that shows short toasts through the application context, so it keeps no
 * activity alive.
 */
package com.meltavex.mobile.rmsdk.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	private static ToastUtils gToastUtils = null;

	private Context mContext;

	private ToastUtils(Context context) {
		// Only the first caller's context is kept; later getInstance arguments are ignored.
		mContext = context.getApplicationContext();
	}

	public static ToastUtils getInstance(Context context) {
		if (gToastUtils == null) {
			gToastUtils = new ToastUtils(context);
		}
		return gToastUtils;
	}

	/**
	 * 须在主线程调用。
	 */
	public void showTips(String tips) {
		Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
	}
}
