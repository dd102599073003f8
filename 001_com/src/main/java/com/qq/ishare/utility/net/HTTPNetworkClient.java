/*
 * A stateless singleton: get opens a fresh HttpURLConnection on each call, optionally asks to
 * resume from a given byte, and returns the open stream with the flags the caller needs to judge
 * the response. The caller owns the stream and must close it, since a successful get does not
 * disconnect.
 */
package com.qq.ishare.utility.net;

import com.qq.ishare.utility.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP下载客户端（图片下载用），支持从指定字节处续传
 */
public class HTTPNetworkClient {
	private static final String TAG = "HTTPNetworkClient";
	private static final HTTPNetworkClient instance = new HTTPNetworkClient();

	public static class GetResult {
		public InputStream stream;
		// 分块传输的响应，调用方视为网关插入的页面而不是图片数据
		public boolean chunked;
		// 本次响应的字节数，续传时为剩余的字节数；未知时为-1
		public long contentLength;
		// 服务器按Range续传（206）
		public boolean acceptRanges;
	}

	public static HTTPNetworkClient getInstance() {
		return instance;
	}

	/**
	 * 每次请求都由HttpURLConnection按当前网络选择路由和代理，网络切换时没有需要重置的状态
	 */
	public void onNetworkChanged() {
	}

	/**
	 * GET请求；rangeStartByte大于0时从该字节处续传。失败或非200/206时返回null
	 */
	public GetResult get(String url, long rangeStartByte) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (rangeStartByte > 0) {
				// For example, 1024 gives "bytes=1024-", which asks for everything from byte 1024
				// to the end.
				conn.setRequestProperty("Range", "bytes=" + rangeStartByte + "-");
			}
			int status = conn.getResponseCode();
			// A 200 reply to a range request means the server sent the whole file, and
			// acceptRanges being false tells the caller so.
			if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
				Log.logWarn(TAG, "get " + url + " status " + status);
				conn.disconnect();
				return null;
			}
			GetResult result = new GetResult();
			result.stream = conn.getInputStream();
			result.chunked = "chunked".equalsIgnoreCase(conn.getHeaderField("Transfer-Encoding"));
			// getContentLength returns an int, which is -1 when the length is unknown or too large
			// for an int.
			result.contentLength = conn.getContentLength();
			result.acceptRanges = status == HttpURLConnection.HTTP_PARTIAL;
			return result;
		} catch (IOException e) {
			Log.logWarn(TAG, "get " + url + " " + e);
			return null;
		}
	}
}
