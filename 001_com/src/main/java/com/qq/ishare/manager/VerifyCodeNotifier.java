/*
 * Carries a refreshed verification code to login listeners; both values are final, so each
 * listener gets the same code and IShareVerifyCode, while LoginWarningNotifier reports a failed
 * refresh through onRefreshVerifyCodeFailed.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareVerifyCode;

/**
 * Caller that passes a code and an IShareVerifyCode to onVerifyCodeRefreshed on each LoginCallback.
 */
class VerifyCodeNotifier implements CallbackHelper.Caller<LoginCallback> {
    final LoginManager loginManager;
    final int code;
    final IShareVerifyCode verifyCode;

    VerifyCodeNotifier(LoginManager manager, int code, IShareVerifyCode verify) {
        loginManager = manager;
        this.code = code;
        verifyCode = verify;
    }

    @Override
    public void call(LoginCallback listener) {
        listener.onVerifyCodeRefreshed(code, verifyCode);
    } 
}
