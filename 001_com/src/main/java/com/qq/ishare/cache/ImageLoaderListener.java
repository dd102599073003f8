/*
 * Handles finished loads for the owner, and each first clears its loaderMap entry keyed by key,
 * kind and sizeType. onLoaded hands the result to processResult; onSaved requests a webp decode
 * and parks the result in resultMap under its url for the decode callback.
 */
package com.qq.ishare.cache;

class ImageLoaderListener
    implements ImageCacheMgr.ImageAyncLoaderListener
{

    final ImageCacheManagerImpl owner;

    ImageLoaderListener(ImageCacheManagerImpl impl)
    {
        owner = impl;
    }

    @Override
    public void onLoaded(ImageCacheResult result)
    {
        if (result != null)
        {
            owner.loaderMap.remove(owner.buildCacheKey(result.key, result.kind, result.sizeType));
            owner.processResult(result);
        }
    }

    @Override
    public void onSaved(ImageCacheResult result) {
    	if (result != null)
        {
            owner.loaderMap.remove(owner.buildCacheKey(result.key, result.kind, result.sizeType));
            owner.webpManager.requestDecode(result.key, result.url, result.path);
            owner.resultMap.put(result.url, result);
        }
    }
}
