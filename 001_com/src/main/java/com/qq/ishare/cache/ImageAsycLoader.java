/*
 * Loads one image described by an ImageAsycLoaderParam on an executor. start() wraps this loader
 * in an ImageLoadCallable and an ImageLoadTask, submits the task and keeps it for cancelLoad().
 * loadImage() resolves the file path and cache key through ImageCacheHelper and returns a result
 * at once for a non-empty local file. Otherwise it downloads, unless the request is cache-only.
 */
package com.qq.ishare.cache;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.Log;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

public class ImageAsycLoader {
	

	// start param;
	protected ImageAsycLoaderParam param ;

	// result
	protected boolean isWebp = false;
	protected String localPath;
	protected String cacheKey;
	protected boolean webpDone;

	protected FutureTask<ImageCacheResult> task;

	
	public ImageAsycLoaderParam getParam() {
		return param;
	}

	public ImageAsycLoader(ImageAsycLoaderParam _param) {
		param = _param;
	}

	public void start(ExecutorService service) {
		ImageLoadCallable callable = new ImageLoadCallable(this);
		task = new ImageLoadTask(this, callable);
		service.execute(task);
	}

	/**
	 * Must follow start(), where task is created; returns false if already cancelled, otherwise
	 * whatever FutureTask.cancel reports.
	 */
	public boolean cancelLoad(boolean interrupt) {
		if (!task.isCancelled()) {
			return task.cancel(interrupt);
		}
		return false;
	}

	protected ImageCacheResult loadImage() {
		localPath = ImageCacheHelper.getPathByType(param.url, param.type, param.subType, param.dirPath);
		cacheKey = ImageCacheHelper.getLocalPath(param.url, param.type);
		File localFile = new File(localPath);
		try {
			if (localFile != null) {
				// A zero-length file counts as missing and is deleted so the download can write a
				// fresh one.
				if (localFile.length() > 0) {
					Log.logInfo("ImageAsycLoader", "has local jpeg:" + localPath);
					return buildResult();
				} else {
					localFile.delete();
				}
			}
			// if cache only ,skip download;
			if (param.cacheOnly) {
				// The result is built even when no file exists, so its path may point at nothing.
				return buildResult();
			}
			// download
			String targetPathStr = isWebp ? cacheKey : localPath;
			boolean localLoadResult = ImageCacheHelper.downloadByType(param.url, param.uuid, param.type, param.width, param.height, 
					targetPathStr , param.dirPath);
			if (localLoadResult) {
				Log.logInfo("ImageAsycLoader", "downloadImage:" + targetPathStr + " => ok");
				if (isWebp) {
					webpDone = true;
					Log.logInfo("ImageAsycLoader", "onWebpResult:" + targetPathStr);
					return buildResult();
				} else {
					Log.logInfo("ImageAsycLoader", "onJpegResult:" + targetPathStr);
					return buildResult();
				}
			} else {
				// The failure result carries only the listener and is posted to the bitmap
				// dispatcher; the method then returns null.
				ImageCacheResult result = buildFailedResult();
        IShareApplication.getInstance().getBitmapResultDispatcher().obtainMessage(1024, result).sendToTarget();
        Log.logInfo("ImageAsycLoader", "whb downloadImage:" + targetPathStr + " => error");
			}
		} catch (Exception e) {
			// An exception also yields null, and nothing is posted.
			Log.logVerbose("ImageAsycLoader", "ImageCacheResult exception ");
			e.printStackTrace();
		}
		return null;
	}

	protected ImageCacheResult buildResult() {
		ImageCacheResult result = new ImageCacheResult();
		result.key = param.url;
		result.kind = param.type;
		result.sizeType = param.subType;
		result.displayHeight = param.width;
		result.displayWidth = param.height;
		result.isLocal = param.cacheOnly;
		result.path = localPath;
		result.url = cacheKey;
		result.listener = param.listener;
		result.tag = param.dirPath;
		return result;
	}
	
	protected ImageCacheResult buildFailedResult() {
		ImageCacheResult result = new ImageCacheResult();
    result.bitmap = null;
    result.listener = param.listener;
		return result;
	}

}
