/*
 * Plain holder that WebpEncodeTask fills from the service's extras; unlike the share models, it is
 * not Serializable.
 */
package com.qq.ishare.model;

/**
 * One WebP conversion: the image md5, its source file and its webp file, and the image size.
 */
public class WebpPhotoInfo extends BaseType {
	public String md5 = "";
	public String originPath = "";
	public String webpPath = "";
	public int width = 0;
	public int height = 0;

	public WebpPhotoInfo() {}
}
