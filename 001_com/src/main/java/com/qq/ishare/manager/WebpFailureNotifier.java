/*
 * Carries a failed decode's webp path, code and message to onWebpDecodeFailed of each callback it
 * is given; the code and message reach the callback unchanged, and call only reads the fields.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.WebpCallback;

/**
 * A decode that failed, keyed by the webp path.
 */
class WebpFailureNotifier implements CallbackHelper.Caller<WebpCallback> {
    final WebpManager manager;
    final String key;
    final int code;
    final String message;

    WebpFailureNotifier(WebpManager mgr, String key, int code, String message) {
        this.manager = mgr;
        this.key = key;
        this.code = code;
        this.message = message;
    }

    @Override
    public void call(WebpCallback callback) {
        callback.onWebpDecodeFailed(key, code, message);
    }
}
