/*
 * Builds the client.actionLog call. The Builder fills all four parameters at once, create() hands
 * over the request, and the base class answers it with a plain ResponseBase.
 */
package com.meltavex.mobile.rmsdk.oauthimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;
import com.meltavex.mobile.rmsdk.core.base.ResponseBase;

/**
 * Reports a statistics event, e.g. data {"18501":1} for a login through the platform's app.
 */
@RestMethodName("client.actionLog")
public class ActionLogRequest extends RequestBase<ResponseBase> {

    @RequiredParam("data")
    private String data;

    @RequiredParam("from_id")
    private String fromId;

    @RequiredParam("terminal")
    private String terminal;

    @RequiredParam("version")
    private String version;

    /**
     * Private, so requests can only come from the Builder.
     */
    private ActionLogRequest() {
    }

    @Override
    public Class<ResponseBase> getGenericType() {
        // The reply has no fields of its own here, so the base response type is enough.
        return ResponseBase.class;
    }

    public static class Builder {
        private ActionLogRequest request = new ActionLogRequest();

        public Builder(String data, String fromId, String terminal, String version) {
            request.data = data;
            request.fromId = fromId;
            request.terminal = terminal;
            request.version = version;
        }

        /**
         * Returns the same instance on every call, so two create() calls share one request.
         */
        public ActionLogRequest create() {
            return request;
        }
    }
}
