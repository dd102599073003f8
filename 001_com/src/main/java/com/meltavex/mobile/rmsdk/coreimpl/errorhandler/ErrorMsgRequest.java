/*
 * Sent with no login credential; the private constructor means instances come only from
 * Builder.create, which takes no parameters.
 */
package com.meltavex.mobile.rmsdk.coreimpl.errorhandler;

import com.meltavex.mobile.rmsdk.core.annotations.NoSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * Asks for the texts that the server's error codes stand for.
 */
@NoSessionKey
@RestMethodName("client.getErrorMsg")
public class ErrorMsgRequest extends RequestBase<ErrorMsgResponse> {

	private ErrorMsgRequest() {
	}

	@Override
	public Class<ErrorMsgResponse> getGenericType() {
		// RMConnectCenter binds the answer into ErrorMsgResponse through its JsonCreator
		// constructor.
		return ErrorMsgResponse.class;
	}

	public static class Builder {
		public ErrorMsgRequest create() {
			return new ErrorMsgRequest();
		}
	}
}
