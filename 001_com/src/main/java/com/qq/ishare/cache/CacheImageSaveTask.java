/*
 * Copies a local image into the cache under the MD5 hex of its path and reports it to the owner's
 * loader listener as a local type-103 result. Only the first request for a path records its
 * pathMd5Map entry and copies the file; later requests just report.
 */
package com.qq.ishare.cache;

import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.MD5;

import java.io.File;

class CacheImageSaveTask
    implements Runnable
{

    final byte kind;
    final ImageCacheManagerImpl owner;
    final String path;

    CacheImageSaveTask(ImageCacheManagerImpl impl, String tpath, byte tkind)
    {
        owner = impl;
        path = tpath;
        kind = tkind;
    }

    @Override
    public void run()
    {
        if (path == null || path.equals(""))
            return;
        String md5 = MD5.md5Hex(path.getBytes());
        if (owner.pathMd5Map.containsKey(path))
        {
            ImageCacheResult r = new ImageCacheResult();
            r.key = md5;
            r.kind = 103;
            r.sizeType = kind;
            r.isLocal = true;
            r.listener = null;
            // Size type 2 is shown at thumbSize, and every other size type at smallThumbSize.
            if (kind == 2)
            {
                r.displayHeight = owner.thumbSize;
                r.displayWidth = owner.thumbSize;
            } else
            {
                r.displayHeight = owner.smallThumbSize;
                r.displayWidth = owner.smallThumbSize;
            }
            r.path = path;
            r.url = "";
            owner.loaderListener.onLoaded(r);
        } else
        {
            // The entry is stored before copying, so later requests for this path take the
            // report-only branch whether or not the copy succeeds.
            owner.pathMd5Map.put(path, md5);
            String toPath = ImageCacheHelper.getPathByType(md5, (byte)103, kind, null);
            // An existing cache file is left untouched, and nothing is copied if the target file
            // cannot be created.
            if (!FileUtil.fileExists(toPath) && FileUtil.ensureFileExists(new File(toPath)))
                FileUtil.copyFile(path, toPath);
            ImageCacheResult r = new ImageCacheResult();
            r.key = md5;
            r.kind = 103;
            r.sizeType = kind;
            r.isLocal = true;
            r.listener = null;
            if (kind == 2)
            {
                r.displayHeight = owner.thumbSize;
                r.displayWidth = owner.thumbSize;
            } else
            {
                r.displayHeight = owner.smallThumbSize;
                r.displayWidth = owner.smallThumbSize;
            }
            // The reported path is the original source file, not the cache copy.
            r.path = path;
            r.url = "";
            owner.loaderListener.onLoaded(r);
        }
    }
}
