/*
 * Wraps an ImageAsycLoader as a Callable for ImageLoadTask; each call drops the running thread to
 * Android's background priority (10) and returns the loader's result.
 */
package com.qq.ishare.cache;

import android.os.Process;

import java.util.concurrent.Callable;

class ImageLoadCallable
    implements Callable<ImageCacheResult>
{

    final ImageAsycLoader loader;

    ImageLoadCallable(ImageAsycLoader loader)
    {
        this.loader = loader;
    }

    public ImageCacheResult loadImage()
    {
        Process.setThreadPriority(10);
        return loader.loadImage();
    }

    @Override
    public ImageCacheResult call()
        throws Exception
    {
        return loadImage();
    }
}
