/*
 * Holds one integer from the server's reply. The constructor marked JsonCreator receives the
 * "result" property as its argument, and the value is read only by toString.
 */
package com.meltavex.mobile.rmsdk.coreimpl.auth.internal;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * Result of "page.becomeFan": 1 when the user is now a fan of the page.
 */
public class BecomeFanResponse extends ResponseBase {

    private int result;

    @JsonCreator
    public BecomeFanResponse(@JsonProperty("result") int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BecomeFanResponse [result=" + result + "]";
    }
}
