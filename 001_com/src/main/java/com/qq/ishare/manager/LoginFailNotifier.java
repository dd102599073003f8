/*
 * Holds the result of a failed login for delivery to listeners: all five fields are final and
 * fixed by the constructor, so every listener it is applied to gets the same code, sub-code, text
 * and update object.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;

/**
 * Caller that passes a code, a sub-code, a text and update info to onLoginFailed.
 */
class LoginFailNotifier implements CallbackHelper.Caller<LoginCallback> {
    final LoginManager loginManager;
    final int code;
    final int subCode;
    final String text;
    final IShareAppUpdateInfo updateInfo;

    LoginFailNotifier(LoginManager manager, int code, int subCode, String text, IShareAppUpdateInfo update) {
        loginManager = manager;
        this.code = code;
        this.subCode = subCode;
        this.text = text;
        updateInfo = update;
    }

    @Override
    public void call(LoginCallback listener) {
        // Unlike onLoginSucceed, this callback also receives the sub-code.
        listener.onLoginFailed(code, subCode, text, updateInfo); 
    } 
}
