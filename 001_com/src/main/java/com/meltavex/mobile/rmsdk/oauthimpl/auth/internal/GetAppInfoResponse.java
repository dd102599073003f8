/*
 * Carries the page_id from an app-info reply. The JSON layer builds it through the annotated
 * constructor, and callers read the value with getPageId.
 */
package com.meltavex.mobile.rmsdk.oauthimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class GetAppInfoResponse extends ResponseBase {

    private long pageId;

    @JsonCreator
    public GetAppInfoResponse(@JsonProperty("page_id") long pageId) {
        this.pageId = pageId;
    }

    /**
     * 0 when the app has no page.
     */
    public long getPageId() {
        return pageId;
    }
}
