/*
 * Mutable record of one image load, filled field by field before being handed to a loader
 * listener; url, path, key and tag start empty, not null.
 */
package com.qq.ishare.cache;

import android.graphics.Bitmap;

public class ImageCacheResult
{

    public Bitmap bitmap;
    public boolean isLocal;
    public String key;
    public byte kind;
    public IImageCacheListener listener;
    public String path;
    public String tag;
    public byte sizeType;
    public String url;
    public int displayWidth;
    public int displayHeight;

    public ImageCacheResult()
    {
        url = "";
        path = "";
        key = "";
        tag = "";
    }
}
