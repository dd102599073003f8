/*
 * Sets up crash and exception reporting through the feedback library and keeps the reported user
 * id current. init enables analytics and exception upload once, tagging reports with the current
 * userId. setUserId pushes any new id to both Analytics and ExceptionUpload.
 */
package com.qq.ishare.manager;

import com.qq.ishare.IShareApplication;
import com.tencent.feedback.Analytics;
import com.tencent.feedback.common.Constants;
import com.tencent.feedback.eup.ExceptionUpload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExceptionMgr extends BaseManager {
	private boolean debugMode = false;
	private long userId = 0;
	private int errorCount = 0;
	private boolean initialized = false;

	public ExceptionMgr() {
		userId = 0;
		initialized = false;
		errorCount = 0;
		executor = Executors.newFixedThreadPool(1);
	}

	/**
	 * 启用异常上报
	 * */
	public void init() {
		// The flag is set only after every library call has returned, so a call that throws leaves
		// it false and a later init tries again.
		if (initialized) {
			return;
		}

		if (debugMode) {
			Constants.IS_DEBUG = true;
			Constants.IS_CORE_DEBUG = true;
			Constants.IS_USETESTSERVER = true;
		}

		Analytics.enableAnalytics(IShareApplication.getInstance(), String.valueOf(userId),
				false, ExceptionUpload.getDefaultUpload(IShareApplication.getInstance()));
		ExceptionUpload.setDefaultContract(String.valueOf(userId));
		ExceptionUpload.setEupParams(null, 20);
		ExceptionUpload.setDefaultEUP(true);

		/**是否启用上报crash信息*/
		Analytics.enableCrashRecord(true);

		/**是否启用速度测试上报*/
		Analytics.enableSpeedRecord(false);

		initialized = true;
	}

	/**
	 * 设置用户ID
	 * */
	public void setUserId(long uin) {
		// A repeated id is skipped, so the library is not re-tagged. Because userId starts at 0,
		// setUserId(0) on a new manager does nothing.
		if (userId == uin) {
			return;
		}
		userId = uin;

		/**设置用户id*/
		Analytics.setUserID(String.valueOf(userId));
		ExceptionUpload.setDefaultContract(String.valueOf(userId));
	}

	@SuppressWarnings("unused")
	private ExecutorService executor;
}
