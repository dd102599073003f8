/*
 * Implements the error handler by fetching the server's error-code list through RMConnectCenter
 * and handing it to the ServerErrorUtils cache, which also answers code lookups.
 */
package com.meltavex.mobile.rmsdk.coreimpl.errorhandler;

import android.content.Context;
import android.util.Log;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.core.exception.RRException;
import com.meltavex.mobile.rmsdk.core.interfaces.ErrorHandlerInterface;

import java.util.Arrays;

public class ErrorHandlerImpl implements ErrorHandlerInterface {

	private static final String TAG = "ErrorHandlerImpl";

	private Context mContext;

	private static final boolean DEBUG = false;

	public ErrorHandlerImpl(Context context) {
		mContext = context;
	}

	@Override
	public void updateErrorMsgList() {
		ErrorMsgRequest errReq = new ErrorMsgRequest.Builder().create();
		try {
			// Runs the request synchronously on the calling thread. An RRException is only
			// printed, and the previously cached messages stay in place.
			ErrorMsgResponse errRsp = RMConnectCenter.getInstance(mContext)
					.request(errReq);

			if (null != errRsp) {
				LOGD("[[getErrorMessage]]" + errRsp.toString());
				ErrorMsgResponse.ErrorInfoItem[] array = errRsp.getErrorItemList();

				// A null list leaves the cache untouched, while a non-null one replaces it
				// entirely.
				if (null != array) {
					ServerErrorUtils.getInstance(mContext).updateErrorInfo(
							Arrays.asList(array));
				}
			}
		} catch (RRException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getErrorStringByCode(long errorCode) {
		return ServerErrorUtils.getInstance(mContext).getErrorStringByCode(
				errorCode);
	}

	private static void LOGD(String msg) {
		if (DEBUG) {
			Log.i(TAG, msg);
		}
	}
}
