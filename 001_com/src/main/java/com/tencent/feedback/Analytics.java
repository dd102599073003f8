/*
 * Host-facing switches of the feedback library. enableAnalytics sets up the shared CommonInfo and
 * gives the start flag and the upload handler to UserActionRecord. It then opens user action
 * recording and asks StrategyManager to settle the strategy, which leads to sending stored
 * records. The crash flag is only stored here; ExceptionUpload reads it through
 * isCrashRecordEnabled before it sends any log.
 */
package com.tencent.feedback;

import android.content.Context;

import com.tencent.feedback.common.CommonInfo;
import com.tencent.feedback.common.strategy.StrategyManager;
import com.tencent.feedback.upload.UploadHandler;

/**
 * Entry of the feedback library for the host app.
 */
public final class Analytics {
	/**
	 * Both accessors hold the class lock, so a value set on one thread is seen on another.
	 */
	private static boolean crashRecord = false;

	/**
	 * Turns user action records on and sends those still stored from earlier runs through upload.
	 * With startAfterQuery set, records arriving before that first send are dropped.
	 */
	public static void enableAnalytics(Context context, String userId, boolean startAfterQuery,
			UploadHandler upload) {
		// A null context ends the call before any state is touched.
		if (context == null) {
			return;
		}
		// CommonInfo keeps only the first instance it makes, so the setUserID call after this one
		// is what puts a new id in place on later calls.
		CommonInfo.init(context, context.getPackageName(), userId);
		setUserID(userId);
		UserActionRecord.setStartAfterQuery(startAfterQuery);
		UserActionRecord.setMyUpload(upload);
		new UserActionRecord(context, context.getPackageName()).setIsUserActionOpen(true);
		// Comes last so that the listeners hear the strategy only after the upload handler and the
		// open switch are in place.
		StrategyManager.getInstance(context).query(context);
	}

	/**
	 * Whether the app's crash logs are sent (ExceptionUpload).
	 */
	public static synchronized void enableCrashRecord(boolean enabled) {
		crashRecord = enabled;
	}

	public static synchronized boolean isCrashRecordEnabled() {
		return crashRecord;
	}

	/**
	 * Network timings (NetworkProbe) would be recorded; nothing in the app times its requests, so
	 * there is nothing to switch.
	 */
	public static void enableSpeedRecord(boolean enabled) {
	}

	public static void setUserID(String userId) {
		CommonInfo info = CommonInfo.getInstance();
		if (info != null) {
			info.setUid(userId);
		}
	}
}
