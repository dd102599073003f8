/*
 * Lists the matching crash logs in the constructor and uploads them, with the handler's context,
 * on this thread when it runs.
 */
package com.qq.ishare.utility;

import android.os.Environment;

import com.tencent.feedback.eup.ExceptionUpload;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Sends the crash logs that CrashHandler wrote to ishare-log/ on the external storage through the feedback
 * library. The logs are listed when the thread is made, so a log still being written by the crash
 * that starts it waits for the next run: the application starts one at each start.
 */
public class CrashUploadThread extends Thread {
	private final CrashHandler handler;
	private final File[] logs;

	public CrashUploadThread(CrashHandler handler) {
		this.handler = handler;
		// listFiles returns null when the folder is missing or cannot be read, and that null is
		// what run then passes on.
		this.logs = new File(Environment.getExternalStorageDirectory() + "/ishare-log/").listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// Only names of the form crash-*.log are taken.
				return name.startsWith("crash-") && name.endsWith(".log");
			}
		});
		setName("CrashUploadThread");
	}

	@Override
	public void run() {
		ExceptionUpload.uploadLogs(handler.context, logs);
	}
}
