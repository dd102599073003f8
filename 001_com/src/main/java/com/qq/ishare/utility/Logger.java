/*
 * Five level methods that Log forwards to; NullLogger discards each line and SdcardLogger prints
 * it.
 */
package com.qq.ishare.utility;

/**
 * Where Log sends its lines. msg may be a Throwable.
 */
public interface Logger {
	void logInfo(String tag, Object msg);

	void logError(String tag, Object msg);

	void logDebug(String tag, Object msg);

	void logWarning(String tag, Object msg);

	void logSevere(String tag, Object msg);
}
