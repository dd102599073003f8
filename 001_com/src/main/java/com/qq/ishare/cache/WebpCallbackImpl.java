package com.qq.ishare.cache;

import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.model.WebpPhotoInfo;

class WebpCallbackImpl extends WebpCallback.Stub
{

    final ImageCacheManagerImpl owner;

    WebpCallbackImpl(ImageCacheManagerImpl impl)
    {
        super();
        owner = impl;
    }

    @Override
    public void onWebpDecoded(WebpPhotoInfo photo)
    {
        // Looks up the result parked under the photo url in onSaved. If none exists, null is
        // passed to processResult.
        ImageCacheResult r = owner.resultMap.get(photo.webpPath);
        owner.resultMap.remove(photo.webpPath);
        owner.processResult(r);
    }

    @Override
    public void onWebpDecodeFailed(String key, int code, String message)
    {
        // The key is the webp path, the url under which ImageLoaderListener parked the result.
        owner.resultMap.remove(key);
    }
}
