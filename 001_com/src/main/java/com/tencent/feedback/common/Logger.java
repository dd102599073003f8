/*
 * Thin wrapper over Android's Log under one tag, with the level switches checked on every call.
 */
package com.tencent.feedback.common;

import android.util.Log;

/**
 * Log of the feedback library. Errors always go out; info and debug lines only when their switch
 * in Constants is on.
 */
public final class Logger {
	private static final String TAG = "feedback";

	public static void info(String msg) {
		if (Constants.IS_CORE_DEBUG || Constants.IS_DEBUG) {
			// Prepending "" turns a null message into the text "null" rather than passing null to
			// Log.
			Log.i(TAG, "" + msg);
		}
	}

	public static void debug(String msg) {
		if (Constants.IS_DEBUG) {
			Log.d(TAG, "" + msg);
		}
	}

	public static void error(String msg) {
		Log.e(TAG, "" + msg);
	}
}
