/*
 * Maps an image kind code to a local file path and to a download routine, using one shared static
 * engine for paths and a new download engine on each call.
 */
package com.qq.ishare.cache;

import com.qq.ishare.engine.downloadimage.ImageDownLoadEngineImpl;
import com.qq.ishare.engine.localimage.ILocalImageEngine;
import com.qq.ishare.engine.localimage.LocalImageEngineImpl;

public class ImageCacheHelper {

	private static ILocalImageEngine localImageEngine = new LocalImageEngineImpl();
	/**
	 * Derives the key from the feed path with fixed sub-type 4, whatever type is passed.
	 */
	public static String getLocalPath(String url, byte type) {
		return localImageEngine.getFeedPath(url, (byte) 4);
	}
	
	/**
	 * Codes other than 101 to 104 give an empty path.
	 */
	public static String getPathByType(String url,byte type,byte subType,String dir) {
		String result ="" ;
		switch (type) {
		case 101: // avatar
			result=localImageEngine.getHeaderPath(url, subType);
			break;
		case 102: // cover
			 result= localImageEngine.getCoverPath(url);
			break;
		case 103: // picture
			result=localImageEngine.getFeedPath(url, subType);
			break;
		case 104: // feed icon
			result=localImageEngine.getHeaderPath(url, subType);
			break;
		}
		return result;
	}

	public static void clearEngineCache() {
		localImageEngine.cleanCache();
	}

	/**
	 * Codes other than 101 to 104 download nothing and return false; only 104 uses dirPath, and it
	 * ignores uuid and size.
	 */
	public static boolean downloadByType(String url,long uuid,byte type,int width,int height,String localPath,String dirPath)
	{
		boolean result=false;
		switch (type) {
		case 101:
			result=(new ImageDownLoadEngineImpl()).downloadAvatar(url, uuid, width, height, localPath);
			break;
		case 102:
			result=(new ImageDownLoadEngineImpl()).downloadCoverImage(url, uuid, width, height, localPath);
			break;
		case 103:
			result=(new ImageDownLoadEngineImpl()).downloadPicImage(url, uuid, width, height, localPath);
			break;
		case 104:
			result=(new ImageDownLoadEngineImpl()).downloadFeedImage(url, localPath, dirPath);
			break;
		}
		return result;
	}
}
