package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LoginCallback;

/**
 * Caller that passes a code, a sub-code and a text to onLogoutFailed on each LoginCallback.
 */
class LoginErrorNotifier implements CallbackHelper.Caller<LoginCallback> {
    final LoginManager loginManager;
    final int code;
    final int subCode;
    final String text;

    LoginErrorNotifier(LoginManager manager, int code, int subCode, String text) {
        loginManager = manager;
        this.code = code;
        this.subCode = subCode;
        this.text = text;
    }

    @Override
    public void call(LoginCallback listener) {
        listener.onLogoutFailed(code, subCode, text);
    } 
}
