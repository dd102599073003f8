/*
 * Wraps the Bundle without copying; getBasicParams returns that same Bundle, so edits to it change
 * what is sent.
 */
package com.meltavex.mobile.rmsdk.core.base;

import android.os.Bundle;

/**
 * 请求要发送的参数。文件参数以 File 存放，其余为字符串。
 */
public class RequestEntity {

	private Bundle mBasicParams;

	RequestEntity(Bundle basicParams) {
		mBasicParams = basicParams;
	}

	public Bundle getBasicParams() {
		return mBasicParams;
	}
}
