/*
 * Describes one image file to decode, with its target width and height.
 */
package com.qq.ishare.cache;

public class BitmapLoaderParam {

	public String path;
	public int width;
	public int height;
	
}
