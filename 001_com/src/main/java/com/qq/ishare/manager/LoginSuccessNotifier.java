/*
 * Carries a successful login result to listeners: code, text and update info are final and set
 * once, and call passes them unchanged, in that order, to onLoginSucceed, without the sub-code
 * that onLoginFailed takes.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;

/**
 * Caller that passes a code, a text and update info to onLoginSucceed on each LoginCallback.
 */
class LoginSuccessNotifier implements CallbackHelper.Caller<LoginCallback> {
    final LoginManager loginManager;
    final int code;
    final String text;
    final IShareAppUpdateInfo updateInfo;

    LoginSuccessNotifier(LoginManager manager, int code, String text, IShareAppUpdateInfo update) {
        loginManager = manager;
        this.code = code;
        this.text = text;
        updateInfo = update;
    }

    @Override
    public void call(LoginCallback listener) {
        listener.onLoginSucceed(code, text, updateInfo);        
    } 
}
