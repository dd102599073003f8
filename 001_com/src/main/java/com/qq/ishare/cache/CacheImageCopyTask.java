/*
 * Moves a cached type-103 image from the file stored for one key to the file for a new path, then
 * announces it. The owner's loader listener gets a local result for the new path, and the caller's
 * update listener is told that the update at updatedTime succeeded.
 */
package com.qq.ishare.cache;

import com.qq.ishare.utility.FileUtil;

class CacheImageCopyTask
    implements Runnable
{

    final byte kind;
    final String key;
    final ImageCacheManagerImpl owner;
    final String path;
    final ImageCacheMgr.ImageCacheUpdateListener listener;
    final long updatedTime;

    CacheImageCopyTask(ImageCacheManagerImpl impl, String tkey, String tpath, byte tkind, ImageCacheMgr.ImageCacheUpdateListener tlistener, long tupdatedTime)
    {
        owner = impl;
        key = tkey;
        path = tpath;
        kind = tkind;
        listener = tlistener;
        updatedTime = tupdatedTime;
    }

    @Override
    public void run() {
        if (key == null || key.equals(""))
            return;
        if (path == null || path.equals(""))
            return;
        // The source file is found through the name that pathMd5Map holds for key, while the
        // destination is derived from path itself.
        String fromPath = ImageCacheHelper.getPathByType(owner.pathMd5Map.get(key), (byte)103, kind, null);
        String toPath = ImageCacheHelper.getPathByType(path, (byte)103, kind, null);
        FileUtil.renameFile(fromPath, toPath);
        ImageCacheResult r = new ImageCacheResult();
        r.key = path;
        r.kind = 103;
        r.isLocal = true;
        r.listener = null;
        r.displayHeight = owner.thumbSize;
        r.displayWidth = owner.thumbSize;
        r.path = toPath;
        r.url = "";
        r.sizeType = kind;
        owner.loaderListener.onLoaded(r);
        listener.onUpdated(updatedTime, path, true);
    }
}
