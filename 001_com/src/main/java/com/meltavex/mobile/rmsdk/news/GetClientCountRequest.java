/*
 * Request whose three long fields are sent as text parameters; the Builder constructor sets them
 * all, and create returns that one instance.
 */
package com.meltavex.mobile.rmsdk.news;

import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * Client statistics call, carrying the server times of the last feed, page and inquiry updates.
 */
@RestMethodName("news.getClientCount")
public class GetClientCountRequest extends RequestBase<GetClientCountResponse> {

	/**
	 * Primitive longs are never null, so all three parameters are always sent, with 0 sent as "0".
	 */
	@RequiredParam("feed_server_time")
	private long feedServerTime;

	@RequiredParam("page_server_time")
	private long pageServerTime;

	@RequiredParam("last_inquery_time")
	private long lastInqueryTime;

	private GetClientCountRequest() {
	}

	@Override
	public Class<GetClientCountResponse> getGenericType() {
		return GetClientCountResponse.class;
	}

	public static class Builder {
		/**
		 * Each Builder owns one request and create returns it without copying, so repeated create
		 * calls share one object.
		 */
		private GetClientCountRequest request = new GetClientCountRequest();

		public Builder(long feedServerTime, long pageServerTime, long lastInqueryTime) {
			request.feedServerTime = feedServerTime;
			request.pageServerTime = pageServerTime;
			request.lastInqueryTime = lastInqueryTime;
		}

		public GetClientCountRequest create() {
			return request;
		}
	}
}
