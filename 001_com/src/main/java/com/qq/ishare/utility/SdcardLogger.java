/*
 * Formats each message once, prints it to logcat at the matching priority and, in MODE_SDCARD,
 * passes the same text to Log.writeLogFile; the no-argument constructor logs to logcat only.
 */
package com.qq.ishare.utility;

/**
 * Logs to logcat; in MODE_SDCARD each line also goes to the hourly file in ishare-log/ on the external storage.
 */
public class SdcardLogger implements Logger {
	public static final int MODE_LOGCAT = 0;
	public static final int MODE_SDCARD = 1;

	private final int mode;

	public SdcardLogger() {
		this(MODE_LOGCAT);
	}

	public SdcardLogger(int mode) {
		this.mode = mode;
	}

	private void log(int priority, String tag, Object msg) {
		// A Throwable becomes its stack trace, an Object[] becomes its element list, and anything
		// else goes through String.valueOf, so a null message prints as "null".
		String text = (msg instanceof Throwable) ? android.util.Log.getStackTraceString((Throwable) msg)
				: (msg instanceof Object[]) ? java.util.Arrays.toString((Object[]) msg) : String.valueOf(msg);
		// The tag also goes through String.valueOf, so a null tag prints as "null".
		android.util.Log.println(priority, String.valueOf(tag), text);
		if (mode == MODE_SDCARD) {
			Log.writeLogFile(null, tag, text);
		}
	}

	public void logInfo(String tag, Object msg) {
		log(android.util.Log.INFO, tag, msg);
	}

	public void logError(String tag, Object msg) {
		log(android.util.Log.ERROR, tag, msg);
	}

	public void logDebug(String tag, Object msg) {
		log(android.util.Log.DEBUG, tag, msg);
	}

	public void logWarning(String tag, Object msg) {
		log(android.util.Log.WARN, tag, msg);
	}

	public void logSevere(String tag, Object msg) {
		// Severe has no priority of its own and is printed at ERROR, the same as logError.
		log(android.util.Log.ERROR, tag, msg);
	}
}
