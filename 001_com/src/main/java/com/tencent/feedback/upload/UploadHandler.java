/*
 * Sends one body per call as a fixed-length plain-text POST. It reports the outcome both as the
 * return value and through the source's done callback.
 */
package com.tencent.feedback.upload;

import com.tencent.feedback.common.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts upload data to the collection server's address.
 */
public class UploadHandler {
	private final String url;

	public UploadHandler(String url) {
		this.url = url;
	}

	/**
	 * Returns whether the server answered 200; the datas are told the same.
	 */
	public boolean doUpload(AbstractUploadDatas datas) {
		byte[] body = datas == null ? null : datas.getUploadDatas();
		// With no body nothing is posted and done is not called, so the source keeps whatever
		// state it had.
		if (body == null) {
			return false;
		}
		boolean success = false;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			// The length is known in advance, so the body is streamed without buffering, under an
			// exact Content-Length.
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			// Any status other than 200, or an exception anywhere above, counts as failure; the
			// exception is logged, not thrown.
			success = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			Logger.error("upload to " + url + " failed: " + e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		Logger.info("upload " + body.length + " bytes: " + success);
		datas.done(success);
		return success;
	}
}
