/*
 * Declares the image cache's operations: synchronous bitmap lookups by key, kind and path,
 * asynchronous loads and updates that report through IImageCacheListener, key renaming and
 * copying, placeholder bitmaps, and clearing of memory or of everything. Two nested callbacks
 * carry results back: the loader callback receives each finished ImageCacheResult, and the update
 * callback receives the outcome of a timed update.
 */
package com.qq.ishare.cache;

import android.graphics.Bitmap;

public interface ImageCacheMgr
{

    public abstract BitmapResult getBitmapResult(String key);

    public abstract BitmapResult getBitmapResultWithPath(String key, byte kind, String path);

    public abstract BitmapResult getBitmapResultOfType(String key, byte kind);

    public abstract BitmapResult getLocalBitmapResult(String key, byte kind);

    public abstract void loadAsync(String key, byte kind, IImageCacheListener listener, String path);

    public abstract void loadAsyncWithSize(String key, long id, byte kind, IImageCacheListener listener);

    public abstract void loadAsyncOptional(String key, long id, byte kind, boolean option, IImageCacheListener listener);

    public abstract void loadAsyncWithListener(String key, long id, IImageCacheListener listener);

    public abstract void renameImage(String oldKey, String newKey, byte sizeType);

    public abstract void copyImage(String oldKey, String newKey, byte sizeType);

    public abstract void updateAsync(String key, long id, byte kind, IImageCacheListener listener);

    public abstract void updateAsyncOptional(String key, long id, byte kind, boolean option, IImageCacheListener listener);

    public abstract void setListener(IImageCacheListener listener);

    public abstract Bitmap getLoadingBitmap();

    public abstract Bitmap getDefaultBitmap();

    public abstract void clearMemory();

    public abstract void clearAll();

    public abstract void setCurrentBitmap(String key, byte kind);

    public abstract void setCoverBitmap(String key, byte kind);

/**
 * ImageLoadTask calls onSaved when loader.webpDone is set and onLoaded otherwise;
 * ImageLoaderListener implements both.
 */
public interface ImageAyncLoaderListener
{

    public abstract void onLoaded(ImageCacheResult result);

    public abstract void onSaved(ImageCacheResult result);
}

/**
 * CacheImageCopyTask calls onUpdated with its updatedTime, the new path and true.
 */
public interface ImageCacheUpdateListener
{

    public abstract void onUpdated(long time, String key, boolean success);
}
}
