/*
 * Wraps URLEncoder with UTF-8, so a space becomes "+" and non-ASCII characters become
 * percent-escaped bytes.
 */
package com.tencent.mapapi.route;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a search parameter as UTF-8 for a request URL.
 */
public class UrlEncoder {
	public static String encode(String text) throws UnsupportedEncodingException {
		return URLEncoder.encode(text, "UTF-8");
	}
}
