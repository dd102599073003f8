/*
 * Makes a new UploadHandler on each call and reads the server address from the system property at
 * that moment; the context is not used.
 */
package com.tencent.feedback.upload;

import android.content.Context;

/**
 * The collection server's address is the setting (system property) "feedback.upload.url",
 * by default the collection stand-in on this machine.
 */
public final class UploadFactory {
	public static final String URL_SETTING = "feedback.upload.url";
	public static final String DEFAULT_URL = "http://127.0.0.1:18095/upload";

	public static UploadHandler create(Context context) {
		return new UploadHandler(System.getProperty(URL_SETTING, DEFAULT_URL));
	}
}
