/*
 * A serializable photo record whose strings default to empty and whose encoded, copied and
 * uploaded flags all start false, so a new record has none of them set.
 */
package com.qq.ishare.model;

import java.io.Serializable;

/**
 * A photo of a share. md5Id is the picture id on the server (Photo.sPhoto); a share being
 * created keeps its source file in originalPath and its encoded file in webpPath.
 */
public class ISharePhotoInfo extends BaseType implements Serializable{
	public String md5Id = "";
	public String url = "";
	public String originalPath = "";
	public String webpPath = "";
	public int width = 0;
	public int height = 0;
	/** read by the feed adapters beside each photo */
	public int id = 0;
	public int size = 0;
	public boolean encoded = false;
	public boolean copied = false;
	public boolean uploaded = false;

	public ISharePhotoInfo() {}
}
