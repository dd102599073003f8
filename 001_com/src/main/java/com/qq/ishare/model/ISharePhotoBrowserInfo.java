/*
 * Plain bean describing one photo for browsing, with its url, title, md5 and local path read and
 * written through accessors.
 */
package com.qq.ishare.model;

public class ISharePhotoBrowserInfo {

	private String url = "";
	private String title = "";
	private String note = "";
	/** the photo's md5 */
	private String photo = "";
	private String path = "";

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
	/**
	 * Returns the value stored by setPhoto; both use the photo field.
	 */
	public String getMd5() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
