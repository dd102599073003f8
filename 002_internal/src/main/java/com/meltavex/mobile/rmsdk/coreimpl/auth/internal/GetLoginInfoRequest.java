/*
 * Models the "client.getLoginInfo" call. The Builder sets uniq_id, and each instance also carries
 * a second required parameter filled from the clock when the object is created.
 * GetLoginInfoResponse is the type the reply is decoded into.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 这个请求用于获得登录信息
 *
 */
@RestMethodName("client.getLoginInfo")
public class GetLoginInfoRequest extends RequestBase<GetLoginInfoResponse> {
    @RequiredParam("uniq_id")
    private String uniqId;

    /**
     * Set from System.currentTimeMillis() when the object is created and never changed, since
     * there is no setter. Two requests built in the same millisecond carry the same value.
     */
    @RequiredParam("caII_id")
    private String id = String.valueOf(System.currentTimeMillis());

    private GetLoginInfoRequest() {
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public String getUniqId() {
        return uniqId;
    }

	@Override
	public Class<GetLoginInfoResponse> getGenericType() {
		return GetLoginInfoResponse.class;
	}

    public static class Builder {
        private GetLoginInfoRequest request;

        public Builder(String uniqId) {
            request = new GetLoginInfoRequest();
            request.uniqId = uniqId;
        }


        public GetLoginInfoRequest create() {
            return request;
        }
    }
}
