/*
 * Forwards one failed upload to each UploadImgCallback as onUploadFailed, passing the type, md5,
 * path, error type and reason fixed at construction, so every listener receives the same values.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.UploadImgCallback;

/**
 * What notifyFailure dispatches: an image upload that failed, with the error type and reason.
 */
class UploadImgResultNotifier implements CallbackHelper.Caller<UploadImgCallback> {
    final UploadImageMgr manager;
    final int uploadType;
    final String md5;
    final String filePath;
    final int errorType;
    final String reason;

    UploadImgResultNotifier(UploadImageMgr mgr, int uploadType, String md5, String filePath, int errorType, String reason) {
        this.manager = mgr;
        this.uploadType = uploadType;
        this.md5 = md5;
        this.filePath = filePath;
        this.errorType = errorType;
        this.reason = reason;
    }

    @Override
    public void call(UploadImgCallback callback) {
        callback.onUploadFailed(uploadType, md5, filePath, errorType, reason);
    }
}
