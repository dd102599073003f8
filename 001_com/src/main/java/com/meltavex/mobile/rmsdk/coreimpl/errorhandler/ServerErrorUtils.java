/*
 * Keeps a map from error code to message in a Properties object, backed by an XML file in the
 * app's private directory so the messages survive restarts. The singleton loads that file once, on
 * creation. updateErrorInfo replaces the whole map and rewrites the file. getErrorStringByCode
 * reads from memory only.
 */
package com.meltavex.mobile.rmsdk.coreimpl.errorhandler;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;

public class ServerErrorUtils {

	/**
	 * TAG
	 */
	private static final String TAG = "ServerErrorUtils";

	private static final boolean DEBUG = false;

	/**
	 * Context
	 */
	private Context mContext;
	/**
	 * 错误概述保存在该Properties内
	 */
	private Properties mDataMap;

	/**
	 * 用来保存错误信息的文件名
	 */
	private static final String SAVE_FILE_NAME = "error.xml";

	private static final String SAVE_FILE_DIR = "renrenerror";

	private static ServerErrorUtils gServerErrorUtils = null;

	public static ServerErrorUtils getInstance(Context context) {
		if (gServerErrorUtils == null) {
			// The first context passed fixes the storage directory for the rest of the process.
			gServerErrorUtils = new ServerErrorUtils(context);
		}
		return gServerErrorUtils;
	}

	private ServerErrorUtils(Context context) {
		mContext = context;
		mDataMap = new Properties();
		File file = new File(mContext.getDir(SAVE_FILE_DIR, Context.MODE_PRIVATE),
				SAVE_FILE_NAME);
		// On first run there is no file, so every lookup returns null until an update arrives.
		if (file.exists()) {
			loadErrorInfoFromFile(file);
		}

		dumpErrorMap();
	}

	public String getErrorStringByCode(long errorCode) {
		// Negative codes are rejected up front. Any code missing from the map also yields null;
		// keys are the decimal text, so code 42 is looked up under "42".
		if (errorCode < 0) {
			return null;
		}
		return mDataMap.getProperty(String.valueOf(errorCode));
	}

	/**
	 * 更新默认的错误。
	 */
	public void updateErrorInfo(List<ErrorMsgResponse.ErrorInfoItem> errorList) {
		LOGD("[[updateErrorInfo]] entry into >>>>>>>>>>");
		if (errorList != null) {
			// Clearing first makes the update a full replacement: codes absent from the new list
			// disappear, and for a duplicate code the later item wins.
			mDataMap.clear();
			for (ErrorMsgResponse.ErrorInfoItem item : errorList) {
				LOGD("[[updateErrorInfo]] update property by key : "
						+ item.error_code + " value : " + item.error_msg);
				mDataMap.setProperty(String.valueOf(item.error_code),
						item.error_msg);
			}
			// 1. 删除老的文件。
			File file = new File(mContext.getDir(SAVE_FILE_DIR,
					Context.MODE_PRIVATE), SAVE_FILE_NAME);
			if (file.exists()) {
				file.delete();
			}

			// 2. 重新写入文件
			saveErrorInfoToFile(file);
		}
	}

	private void saveErrorInfoToFile(File file) {
		LOGD("[[saveErrorInfoToFile]] save data to file : "
				+ file.getAbsolutePath());
		try {
			OutputStream os = new FileOutputStream(file);

			// 将数据写入输出流。
			mDataMap.storeToXML(os, null);

			// 资源释放。
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing, unreadable or malformed file only prints the exception, and the singleton is
	 * still created.
	 */
	private void loadErrorInfoFromFile(File file) {
		LOGD("[[loadErrorInfoFromFile]] load data from file : "
				+ file.getAbsolutePath());
		try {
			// 1. 文件读取。
			InputStream input = new FileInputStream(file);

			// 2.Properties 将数据载出。
			mDataMap.loadFromXML(input);

			// 3. 资源释放。
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void dumpErrorMap() {
	}

	/**
	 * 打印调试信息
	 * 
	 * @param msg
	 *            待打印的调试信息
	 */
	private final static void LOGD(String msg) {
		if (DEBUG) {
			Log.i(TAG, msg);
		}
	}
}
