package com.qq.ishare.model;

/**
 * note has no accessors, so it always stays empty.
 */
public class ISharePhotoBrowserInfo {

	private String url = "";
	private String title = "";
	private String note = "";

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
