/*
 * Holds the integer result of a status.set reply. The JSON layer builds it through the annotated
 * constructor, and toString shows it under its wire name.
 */
package com.meltavex.mobile.rmsdk.status;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class SetStatusResponse extends ResponseBase {

	private int result;

	@JsonCreator
	public SetStatusResponse(@JsonProperty("result") int result) {
		this.result = result;
	}

	/**
	 * 1 when the status was posted.
	 */
	public int getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "SetStatusResponse [result=" + result + "]";
	}
}
