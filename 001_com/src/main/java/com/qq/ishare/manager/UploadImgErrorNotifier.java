/*
 * Forwards one finished upload to each UploadImgCallback as onUploadResult, passing the type, md5
 * and path fixed at construction, so every listener receives the same values.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.UploadImgCallback;

/**
 * What notifySuccess dispatches: an image uploaded (or found on the server), with its type, md5
 * and file.
 */
class UploadImgErrorNotifier implements CallbackHelper.Caller<UploadImgCallback> {
    final UploadImageMgr manager;
    final int uploadType;
    final String md5;
    final String filePath;

    UploadImgErrorNotifier(UploadImageMgr mgr, int uploadType, String md5, String filePath) {
        this.manager = mgr;
        this.uploadType = uploadType;
        this.md5 = md5;
        this.filePath = filePath;
    }

    @Override
    public void call(UploadImgCallback callback) {
        callback.onUploadResult(uploadType, md5, filePath);
    }
}
