/*
 * Converts a date to epoch milliseconds, with null giving 0.
 */
package com.tencent.feedback.common;

import java.util.Date;

public final class TimeUtils {
	public static long toMillis(Date date) {
		return date == null ? 0 : date.getTime();
	}
}
