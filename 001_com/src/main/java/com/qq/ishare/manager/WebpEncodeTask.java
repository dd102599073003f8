/*
 * Converts one source image to WebP through the service, stores the result in the manager's
 * encodeCache under the source path and then reports success, or reports failure with a code.
 * Every path out of run sends exactly one notification.
 */
package com.qq.ishare.manager;

import android.os.Bundle;

import com.qq.ishare.model.WebpPhotoInfo;
import com.qq.ishare.service.webp.IWebpService;
import com.qq.ishare.service.webp.Result;

/**
 * Encodes one source image to WebP through the webp service, caches the result by the source
 * path and reports it.
 */
class WebpEncodeTask implements Runnable {
    final WebpManager manager;
    final IWebpService service;
    final String originPath;

    WebpEncodeTask(WebpManager mgr, IWebpService service, String originPath) {
        this.manager = mgr;
        this.service = service;
        this.originPath = originPath;
    }

    @Override
    public void run() {
        Result result;
        try {
            // The source path is the whole request; any exception from the service call is
            // reported as code -3, and the cache is left untouched.
            result = service.bitmapToWebp(originPath, null);
        } catch (Exception e) {
            WebpManager.notifyEncodeFailure(manager, originPath, -3, "调用WebpService失败");
            return;
        }
        // A null result is reported as -1; a non-zero result code is passed on as it is.
        if (result == null || result.getCode() != 0) {
            WebpManager.notifyEncodeFailure(manager, originPath, result == null ? -1 : result.getCode(), "编码失败");
            return;
        }
        Bundle extras = result.getExtras();
        WebpPhotoInfo info = new WebpPhotoInfo();
        info.md5 = extras.getString("MD5_ID");
        info.webpPath = extras.getString("WEBP_FILE_NAME");
        info.width = extras.getInt("BITMAP_WIDTH");
        info.height = extras.getInt("BITMAP_HEIGHT");
        info.originPath = originPath;
        // The cache is locked on itself, and it is filled before the success notice so that a
        // listener already finds the entry.
        synchronized (manager.encodeCache) {
            manager.encodeCache.put(originPath, info);
        }
        WebpManager.notifyEncodeSuccess(manager, info);
    }
}
