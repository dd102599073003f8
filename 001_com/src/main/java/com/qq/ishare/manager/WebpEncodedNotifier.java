/*
 * Carries one WebpPhotoInfo and hands it to onWebpDecoded of each callback it is called with; call
 * only reads the fields, so one instance can serve many callbacks.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.model.WebpPhotoInfo;

/**
 * What notifyDecodeSuccess dispatches: a WebP image decoded back to its source file.
 */
class WebpEncodedNotifier implements CallbackHelper.Caller<WebpCallback> {
    final WebpManager manager;
    final WebpPhotoInfo info;

    WebpEncodedNotifier(WebpManager mgr, WebpPhotoInfo info) {
        this.manager = mgr;
        this.info = info;
    }

    @Override
    public void call(WebpCallback callback) {
        callback.onWebpDecoded(info);
    }
}
