/*
 * Supplies the user message that RMConnectCenter puts into an RRException for a server error code.
 */
package com.meltavex.mobile.rmsdk.core.interfaces;

public interface ErrorHandlerInterface {

	void updateErrorMsgList();

	String getErrorStringByCode(long errorCode);
}
