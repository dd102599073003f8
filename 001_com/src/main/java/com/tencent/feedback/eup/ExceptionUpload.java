/*
 * Sends crash log files one at a time. uploadLogs checks the default-upload and crash switches,
 * then builds a text head from the contract and the extra parameters. It puts that head before
 * each file's bytes and posts the result through a new UploadHandler. The settings live in static
 * fields under the class lock; uploadLogs copies them under that lock and does the file and
 * network work outside it.
 */
package com.tencent.feedback.eup;

import android.content.Context;

import com.tencent.feedback.Analytics;
import com.tencent.feedback.common.Logger;
import com.tencent.feedback.upload.AbstractUploadDatas;
import com.tencent.feedback.upload.UploadFactory;
import com.tencent.feedback.upload.UploadHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

/**
 * Sends the app's crash logs to the collection server, each headed by the user's contact (the
 * contract) and the extra parameters.
 */
public final class ExceptionUpload {
	/**
	 * Empty until setDefaultContract runs; a null set there is written as "contract=null".
	 */
	private static String contract = "";
	private static Map<String, String> params;
	/**
	 * Used as the limit when setEupParams never runs; zero or less sends nothing.
	 */
	private static int maxCount = 20;
	private static boolean defaultEup = false;

	public static UploadHandler getDefaultUpload(Context context) {
		return UploadFactory.create(context);
	}

	public static synchronized void setDefaultContract(String userContract) {
		contract = userContract;
	}

	/**
	 * extras head every log sent; at most maxLogs logs go out in one run.
	 */
	public static synchronized void setEupParams(Map<String, String> extras, int maxLogs) {
		params = extras;
		maxCount = maxLogs;
	}

	public static synchronized void setDefaultEUP(boolean enabled) {
		defaultEup = enabled;
	}

	/**
	 * Sends the logs oldest first (their names begin with the time), deleting each one the server
	 * has taken. Nothing is sent unless both the default upload and crash records are on. Returns
	 * the number sent.
	 */
	public static int uploadLogs(Context context, File[] logs) {
		String head;
		int limit;
		synchronized (ExceptionUpload.class) {
			if (!defaultEup || !Analytics.isCrashRecordEnabled() || logs == null) {
				return 0;
			}
			// Example: contract "c1" and params {v=2} give "contract=c1\nv=2\n\n", where the blank
			// line parts the head from the log.
			StringBuilder sb = new StringBuilder("contract=" + contract + "\n");
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					sb.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
				}
			}
			head = sb.append('\n').toString();
			limit = maxCount;
		}
		// Cloned so that sorting leaves the caller's array alone; File ordering compares path
		// names.
		File[] sorted = logs.clone();
		Arrays.sort(sorted);
		UploadHandler upload = getDefaultUpload(context);
		int sent = 0;
		for (int i = 0; i < sorted.length && sent < limit; i++) {
			final File log = sorted[i];
			final byte[] body;
			try {
				body = read(head, log);
			} catch (Exception e) {
				Logger.error("can't read " + log + ": " + e);
				// An unreadable file is skipped and does not count toward the limit.
				continue;
			}
			boolean ok = upload.doUpload(new AbstractUploadDatas(context) {
				public byte[] getUploadDatas() {
					return body;
				}

				public void done(boolean success) {
					if (success) {
						// Deleting in done removes a log only after a 200 reply, so a failed log
						// stays for a later call.
						log.delete();
					}
				}
			});
			if (ok) {
				sent++;
			}
		}
		return sent;
	}

	private static byte[] read(String head, File file) throws Exception {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(head.getBytes(Charset.forName("UTF-8")));
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
