/*
 * Keeps one flag in private preferences that records which edition the login came from, and on
 * logout broadcasts the matching action. setLoginFromHD has to run at login for a later logout to
 * use the HD channel.
 */
package com.meltavex.mobile.rmsdk.oauthimpl.auth;

import android.content.Context;
import android.content.Intent;

import com.meltavex.renren_account_management.RenrenAccountManager;

/**
 * Tells the platform's app that the user logged out here, on the channel of the edition (phone or
 * HD) that the login came from.
 */
public class LogoutBroadCastDispactcher {

	private static final String PREFS = "renren_sdk_logout";
	private static final String KEY_LOGIN_FROM_HD = "login_from_hd";

	public static void logout(Context context) {
		// A flag that was never written reads as false, so the phone-edition action is sent.
		boolean fromHD = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LOGIN_FROM_HD, false);
		context.sendBroadcast(new Intent(fromHD ? RenrenAccountManager.RENREN_MOBILE_HD_LOGOUT_BROADCAST
				: RenrenAccountManager.RENREN_MOBILE_LOGOUT_BROADCAST));
	}

	public static void setLoginFromHD(Context context, boolean fromHD) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_LOGIN_FROM_HD, fromHD).commit();
	}
}
