/*
 * Resolves one cache directory at construction and builds image paths from it. Each getter appends
 * a category suffix to cacheDir, then "/" and the url, and returns null when cacheDir is null or
 * empty. cleanCache hands the same cacheDir to a CacheCleanTask on a new thread.
 */
package com.qq.ishare.engine.localimage;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.FileUtil;

//具体的执行
public class LocalImageEngineImpl implements ILocalImageEngine {

	/**
	 * Package-private so CacheCleanTask can read it; stays null when no folder could be made.
	 */
	String cacheDir = null;

	public LocalImageEngineImpl() {//TODO 如果本地缓存目录被清除之后，需要考虑重新创建该目录
		cacheDir = resolveCacheDir();
	}

	private String resolveCacheDir() {

		String dir = DirectoryUtil.getAppSdCachePath( IShareApplication.getInstance()
				.getApplicationContext() );
		// Falls back to the app resource directory when there is no SD cache path.
		if ( dir == null ) {
			dir = DirectoryUtil.getAppResDir( IShareApplication.getInstance()
					.getApplicationContext() );
		}
		if ( !FileUtil.checkAndCreateFolder( dir ) ) {
			return null;
		}
		return dir;
	}

	@Override
	public String getMargeDir() {
		if ( cacheDir == null || cacheDir.equals( "" ) ) {
			return null;
		}
		return cacheDir + "_marge_h_ext";
	}

	@Override
	public String getCoverPath( String url ) {
		String dir = null;
		if ( cacheDir == null || cacheDir.equals( "" ) ) {
			return null;
		}
		dir = cacheDir + "_cover_ext";
		dir = dir + "/" + url;
		return dir;
	}

	@Override
	public String getHeaderPath( String url, byte imgType ) {
		String dir = null;
		if ( cacheDir == null || cacheDir.equals( "" ) ) {
			return null;
		}
		dir = cacheDir;
		switch ( imgType ) {
		// Types 1 and 2 pick the two header folders, and any other type yields null; e.g. cacheDir
		// "/c", url "a" and type 2 give "/c_header_h_ext/a".
		case 1:
			dir += "_header_l_ext";
			break;
		case 2:
			dir += "_header_h_ext";
			break;
		default:
			return null;
		}
		dir = dir + "/" + url;


		return dir;
	}

	@Override
	public String getFeedPath( String url, byte imgType ) {
		String dir = null;
		if ( cacheDir == null || cacheDir.equals( "" ) ) {
			return null;
		}
		dir = cacheDir;
		switch ( imgType ) {
		// Types 1 to 4 map to four folders; any other type yields null.
		case 1:
			dir += "_feed_l_ext";
			break;
		case 2:
			dir += "_feed_h_ext";
			break;
		case 3:
			dir += "_feed_r_ext";
			break;
		case 4:
			dir += "_webp_ext";
			break;
		default:
			return null;
		}
		dir = dir + "/" + url;
		return dir;
	}

	@Override
	public void cleanCache() {
		// Returns at once, and each call starts its own thread.
		Thread thread = new Thread( new CacheCleanTask( this ) );
		thread.start();
	}

}
