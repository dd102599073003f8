package com.qq.ishare.utility;

import com.tencent.feedback.eup.ExceptionUpload;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Sends the crash logs that CrashHandler wrote to /sdcard/ishare-log/ through the feedback
 * library. The logs are listed when the thread is made, so a log still being written by the crash
 * that starts it waits for the next run.
 */
public class CrashUploadThread extends Thread {
	private final CrashHandler handler;
	private final File[] logs;

	public CrashUploadThread(CrashHandler handler) {
		this.handler = handler;
		this.logs = new File("/sdcard/ishare-log/").listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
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
