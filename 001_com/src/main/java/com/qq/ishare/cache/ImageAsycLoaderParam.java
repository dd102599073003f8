/*
 * Public fields for one image request: source, owner, kind, size, storage directory, cache-only
 * flag and listeners.
 */
package com.qq.ishare.cache;

public class ImageAsycLoaderParam {
	public long uuid;
	public String url;
	public byte type;
	public byte subType;
	public boolean cacheOnly;
	public int width;
	public int height;
	public String dirPath;
	public IImageCacheListener listener;
	public ImageCacheMgr.ImageAyncLoaderListener loaderListener;
}
