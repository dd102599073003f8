/*
 * RMConnectCenter's asynchronous request calls exactly one of these once per request.
 */
package com.meltavex.mobile.rmsdk.async;

import com.meltavex.mobile.rmsdk.core.exception.RRException;

/**
 * 异步请求的结果回调，在请求线程上调用。
 */
public interface ResponseListener<T> {

	void onComplete(T response);

	void onRRException(RRException exception);
}
