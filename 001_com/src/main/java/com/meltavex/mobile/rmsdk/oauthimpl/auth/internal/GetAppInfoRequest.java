/*
 * Builds the app.getInfo call, which is marked @NoSessionKey and whose reply is parsed into
 * GetAppInfoResponse. The platform parameter is fixed and the Builder takes no input.
 */
package com.meltavex.mobile.rmsdk.oauthimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.annotations.NoSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * Asks for the calling app's information, among it the page that its users may become fans of.
 */
@NoSessionKey
@RestMethodName("app.getInfo")
public class GetAppInfoRequest extends RequestBase<GetAppInfoResponse> {

    /**
     * Preset in the field, so every request sends this same value.
     */
    @RequiredParam("platform")
    private String platform = "2";

    private GetAppInfoRequest() {
    }

    @Override
    public Class<GetAppInfoResponse> getGenericType() {
        return GetAppInfoResponse.class;
    }

    public static class Builder {
        public GetAppInfoRequest create() {
            // Unlike the other builders, this one makes a new request on each call.
            return new GetAppInfoRequest();
        }
    }
}
