/*
 * Checked exception carrying a numeric code and two messages, the user-facing one and the
 * developer one, kept as the exception's message.
 */
package com.meltavex.mobile.rmsdk.core.exception;

/**
 * 请求失败。错误码 -1 为网络错误，-2 为响应无法解析，其余为服务器返回的错误码。
 */
public class RRException extends Exception {

	private static final long serialVersionUID = 1L;

	private int mErrorCode;

	/**
	 * May be null; RMConnectCenter passes null for codes -1 and -2.
	 */
	private String mUserExceptionMsg;

	public RRException(int errorCode, String userExceptionMsg, String developerExceptionMsg) {
		super(developerExceptionMsg);
		mErrorCode = errorCode;
		mUserExceptionMsg = userExceptionMsg;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public String getUserExceptionMsg() {
		return mUserExceptionMsg;
	}

	public String getDeveloperExceptionMsg() {
		return getMessage();
	}
}
