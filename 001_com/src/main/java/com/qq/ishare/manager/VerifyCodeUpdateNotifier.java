/*
 * Tells login listeners that verification is required: call passes the code, the IShareVerifyCode
 * and the IShareAppUpdateInfo to onVerifyRequired in that order, carrying update info as
 * LoginSuccessNotifier and LoginFailNotifier also do.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareVerifyCode;

/**
 * Caller that passes a code, a verify code and update info to onVerifyRequired on each
 * LoginCallback.
 */
class VerifyCodeUpdateNotifier implements CallbackHelper.Caller<LoginCallback> {
    final LoginManager loginManager;
    final int code;
    final IShareVerifyCode verifyCode;
    final IShareAppUpdateInfo updateInfo;

    VerifyCodeUpdateNotifier(LoginManager manager, int code, IShareVerifyCode verify, IShareAppUpdateInfo update) {
        loginManager = manager;
        this.code = code;
        verifyCode = verify;
        updateInfo = update;
    }

    @Override
    public void call(LoginCallback listener) {
        listener.onVerifyRequired(code, verifyCode, updateInfo);
    } 
}
