/*
 * Built by RMConnectCenter's reflective binder from the JSON answer: error_list becomes an array
 * of ErrorInfoItem, each made from its error_code and error_msg.
 */
package com.meltavex.mobile.rmsdk.coreimpl.errorhandler;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class ErrorMsgResponse extends ResponseBase {

	public static class ErrorInfoItem {
		/**
		 * A missing error_code binds as 0.
		 */
		long error_code;
		String error_msg;

		@JsonCreator
		public ErrorInfoItem(@JsonProperty("error_code") long error_code, @JsonProperty("error_msg") String error_msg) {
			this.error_code = error_code;
			this.error_msg = error_msg;
		}
	}

	/**
	 * Null when the answer has no error_list.
	 */
	private ErrorInfoItem[] errorItemList;

	@JsonCreator
	public ErrorMsgResponse(@JsonProperty("error_list") ErrorInfoItem[] errorItemList) {
		this.errorItemList = errorItemList;
	}

	public ErrorInfoItem[] getErrorItemList() {
		return errorItemList;
	}
}
