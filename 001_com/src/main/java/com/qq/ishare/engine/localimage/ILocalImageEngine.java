/*
 * Maps image URLs to file paths in a local image cache, and clears that cache.
 */
package com.qq.ishare.engine.localimage;

//本地的缓存
public interface ILocalImageEngine {

	String getMargeDir();

	String getCoverPath( String url );

	String getHeaderPath( String url, byte imgType );

	String getFeedPath( String url, byte imgType );

	void cleanCache();

}
