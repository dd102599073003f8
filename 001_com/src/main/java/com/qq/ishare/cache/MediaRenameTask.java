/*
 * Copies a media file to the type-101 cache path of a new key, and moves the owner's currentKey
 * along when it equals the old path. Nothing is copied if the target already exists or cannot be
 * created; oldPath itself is the source.
 */
package com.qq.ishare.cache;

import com.qq.ishare.utility.FileUtil;

import java.io.File;

class MediaRenameTask
    implements Runnable
{

    final byte kind;
    final String newPath;
    final ImageCacheManagerImpl owner;
    final String oldPath;

    MediaRenameTask(ImageCacheManagerImpl impl, String toldPath, String tnewPath, byte tkind)
    {
        owner = impl;
        oldPath = toldPath;
        newPath = tnewPath;
        kind = tkind;
    }

    @Override
    public void run()
    {
        if (oldPath.equals(owner.currentKey))
            owner.currentKey = newPath;
        String toPath = ImageCacheHelper.getPathByType(newPath, (byte)101, kind, null);
        if (!FileUtil.fileExists(toPath) && FileUtil.ensureFileExists(new File(toPath)))
            FileUtil.copyFile(oldPath, toPath);
    }
}
