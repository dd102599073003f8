/*
 * Runs one conversion through the webp service and reports the outcome through WebpManager. A
 * thrown exception is reported as -3, a null result as -1, and a nonzero result code as itself.
 * Only a zero code is cached under the md5 and reported as success.
 */
package com.qq.ishare.manager;

import com.qq.ishare.model.WebpPhotoInfo;
import com.qq.ishare.service.webp.IWebpService;
import com.qq.ishare.service.webp.Result;

/**
 * Decodes one WebP file into its source file through the webp service, caches the result by the
 * image md5 and reports it.
 */
class WebpDecodeTask implements Runnable {
    final WebpManager manager;
    final IWebpService service;
    final String webpPath;
    final String originPath;
    final String md5;

    WebpDecodeTask(WebpManager mgr, IWebpService service, String webpPath, String originPath, String md5) {
        this.manager = mgr;
        this.service = service;
        this.webpPath = webpPath;
        this.originPath = originPath;
        this.md5 = md5;
    }

    @Override
    public void run() {
        Result result;
        try {
            result = service.webpToJpeg(webpPath, originPath);
        } catch (Exception e) {
            WebpManager.notifyDecodeFailure(manager, webpPath, -3, "调用WebpService失败");
            return;
        }
        if (result == null || result.getCode() != 0) {
            WebpManager.notifyDecodeFailure(manager, webpPath, result == null ? -1 : result.getCode(), "解码失败");
            return;
        }
        WebpPhotoInfo info = new WebpPhotoInfo();
        info.md5 = md5;
        info.webpPath = webpPath;
        info.originPath = originPath;
        // The write happens under the map's own lock. A later decode with the same md5 replaces
        // the earlier entry.
        synchronized (manager.decodeCache) {
            manager.decodeCache.put(md5, info);
        }
        WebpManager.notifyDecodeSuccess(manager, info);
    }
}
