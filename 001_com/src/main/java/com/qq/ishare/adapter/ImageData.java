/*
 * Per-ImageView image request state, kept under the tag_imagedata view tag.
 */
package com.qq.ishare.adapter;

public class ImageData {
	public byte category;
	public byte sizeType;
	public String md5Id;
	public boolean requested;
	public boolean loaded;
}
