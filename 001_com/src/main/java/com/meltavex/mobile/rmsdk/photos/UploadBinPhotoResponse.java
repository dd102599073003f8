/*
 * Holds the pid and aid of an uploaded photo, built by the JSON layer through the annotated
 * constructor. Only the photo id has a getter; toString shows both values.
 */
package com.meltavex.mobile.rmsdk.photos;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

public class UploadBinPhotoResponse extends ResponseBase {

	private long photoId;

	private long aid;

	@JsonCreator
	public UploadBinPhotoResponse(@JsonProperty("pid") long photoId, @JsonProperty("aid") long aid) {
		this.photoId = photoId;
		this.aid = aid;
	}

	public long getPhotoId() {
		return photoId;
	}

	@Override
	public String toString() {
		return "UploadBinPhotoResponse [pid=" + photoId + ", aid=" + aid + "]";
	}
}
