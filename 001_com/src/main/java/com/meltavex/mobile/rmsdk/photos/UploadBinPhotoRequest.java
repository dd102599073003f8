/*
 * Builds the photos.uploadBin call. The Builder takes the required file, and the setters on the
 * created request fill in the album, caption and place before it is sent.
 */
package com.meltavex.mobile.rmsdk.photos;

import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

import java.io.File;

/**
 * Uploads a photo file (sent as multipart data) to an album, 0 meaning the default album, with
 * an optional caption and place (JSON text).
 */
@RestMethodName("photos.uploadBin")
public class UploadBinPhotoRequest extends RequestBase<UploadBinPhotoResponse> {

	@RequiredParam("data")
	private File data;

	/**
	 * Stays 0 unless setAid is called, and 0 selects the default album.
	 */
	@RequiredParam("aid")
	private long aid;

	/**
	 * caption and placeData stay null until their setters run.
	 */
	@RequiredParam("caption")
	private String caption;

	@RequiredParam("place_data")
	private String placeData;

	private UploadBinPhotoRequest() {
	}

	public void setAid(long aid) {
		this.aid = aid;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getPlaceData() {
		return placeData;
	}

	public void setPlaceData(String placeData) {
		this.placeData = placeData;
	}

	@Override
	public Class<UploadBinPhotoResponse> getGenericType() {
		return UploadBinPhotoResponse.class;
	}

	public static class Builder {
		private UploadBinPhotoRequest request = new UploadBinPhotoRequest();

		public Builder(File data) {
			request.data = data;
		}

		/**
		 * Returns the Builder's single instance, so setters called on it afterwards change that
		 * same request.
		 */
		public UploadBinPhotoRequest create() {
			return request;
		}
	}
}
