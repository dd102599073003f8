/*
 * Holds the update_time from a client-count reply. The JSON layer builds it through the
 * @JsonCreator constructor, and toString prints the value under its wire name.
 */
package com.meltavex.mobile.rmsdk.news;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class GetClientCountResponse extends ResponseBase {

	private long updateTime;

	@JsonCreator
	public GetClientCountResponse(@JsonProperty("update_time") long updateTime) {
		this.updateTime = updateTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	@Override
	public String toString() {
		return "GetClientCountResponse [update_time=" + updateTime + "]";
	}
}
