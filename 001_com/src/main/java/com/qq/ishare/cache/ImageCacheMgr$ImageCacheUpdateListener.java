package com.qq.ishare.cache;

public interface ImageCacheMgr$ImageCacheUpdateListener
{

    /**
     * The time argument lets a caller match the callback to the request that started it.
     */
    public abstract void onUpdated(long time, String key, boolean success);
}
