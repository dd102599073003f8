package com.qq.ishare.cache;

public interface ImageCacheMgr$ImageAyncLoaderListener
{

    /**
     * Only one of these two is called for a given load.
     */
    public abstract void onLoaded(ImageCacheResult result);

    public abstract void onSaved(ImageCacheResult result);
}
