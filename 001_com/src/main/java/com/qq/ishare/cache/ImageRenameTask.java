/*
 * Copies an image to the type-102 cache path of a new key, and moves the owner's secondaryCoverKey
 * along when it equals the old path. The copy runs only if that target is absent and
 * ensureFileExists succeeds; oldPath itself is the copy source.
 */
package com.qq.ishare.cache;

import com.qq.ishare.utility.FileUtil;

import java.io.File;

class ImageRenameTask
    implements Runnable
{

    final byte kind;
    final String newPath;
    final ImageCacheManagerImpl owner;
    final String oldPath;

    ImageRenameTask(ImageCacheManagerImpl impl, String toldPath, String tnewPath, byte tkind)
    {
        owner = impl;
        oldPath = toldPath;
        newPath = tnewPath;
        kind = tkind;
    }

    @Override
    public void run()
    {
        if (oldPath.equals(owner.secondaryCoverKey))
            owner.secondaryCoverKey = newPath;
        String toPath = ImageCacheHelper.getPathByType(newPath, (byte)102, kind, null);
        if (!FileUtil.fileExists(toPath) && FileUtil.ensureFileExists(new File(toPath)))
            FileUtil.copyFile(oldPath, toPath);
    }
}
