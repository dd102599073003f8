/*
 * One shared, mutable holder of the real-time send thresholds; callers read and write its public
 * fields directly.
 */
package com.tencent.feedback.common;

/**
 * Real-time records: they are sent when bufferLimit records wait, or after flushInterval ms.
 */
public final class ConfigManager {
	private static final ConfigManager config = new ConfigManager();
	public long flushInterval = 10000;
	public int bufferLimit = 10;

	public static ConfigManager getConfig() {
		return config;
	}
}
