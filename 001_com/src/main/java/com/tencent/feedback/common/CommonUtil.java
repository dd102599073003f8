/*
 * Joins a map into one string in the map's iteration order; for example, {a=1, b=2} gives
 * "a=1&b=2", and a null value appears as the text null.
 */
package com.tencent.feedback.common;

import java.util.Map;

public final class CommonUtil {
	/**
	 * Writes the entries as "key=value" joined by "&"; a null map gives "".
	 */
	public static String mapToString(Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// The separator goes before every entry but the first, so the text has no leading
				// or trailing "&".
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(entry.getKey()).append('=').append(entry.getValue());
			}
		}
		return sb.toString();
	}
}
