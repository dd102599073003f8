/*
 * Builds the status.set call. The Builder takes the status text, and the created request can then
 * be given place data through setPlaceData before it is sent.
 */
package com.meltavex.mobile.rmsdk.status;

import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * Posts a status text, with an optional place (JSON text) that it was posted from.
 */
@RestMethodName("status.set")
public class SetStatusRequest extends RequestBase<SetStatusResponse> {

	@RequiredParam("status")
	private String status;

	/**
	 * Null until setPlaceData is called.
	 */
	@RequiredParam("place_data")
	private String placeData;

	private SetStatusRequest() {
	}

	public String getPlaceData() {
		return placeData;
	}

	public void setPlaceData(String placeData) {
		this.placeData = placeData;
	}

	@Override
	public Class<SetStatusResponse> getGenericType() {
		return SetStatusResponse.class;
	}

	public static class Builder {
		private SetStatusRequest request = new SetStatusRequest();

		public Builder(String status) {
			request.status = status;
		}

		public SetStatusRequest create() {
			// Each call returns the one request the Builder made, not a copy.
			return request;
		}
	}
}
