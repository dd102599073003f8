/*
 * Passes one WebpPhotoInfo to each WebpCallback through onWebpEncoded; the same info object goes
 * to every listener.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.model.WebpPhotoInfo;

/**
 * What notifyEncodeSuccess dispatches: a source image encoded to WebP.
 */
class WebpDecodedNotifier implements CallbackHelper.Caller<WebpCallback> {
    final WebpManager manager;
    final WebpPhotoInfo info;

    WebpDecodedNotifier(WebpManager mgr, WebpPhotoInfo info) {
        this.manager = mgr;
        this.info = info;
    }

    @Override
    public void call(WebpCallback callback) {
        callback.onWebpEncoded(info);
    }
}
