/*
 * A Logger whose methods all return at once, so logging can be switched off without null checks in
 * callers.
 */
package com.qq.ishare.utility;

/**
 * Drops every line (logging disabled).
 */
public class NullLogger implements Logger {
	public void logInfo(String tag, Object msg) {}

	public void logError(String tag, Object msg) {}

	public void logDebug(String tag, Object msg) {}

	public void logWarning(String tag, Object msg) {}

	public void logSevere(String tag, Object msg) {}
}
