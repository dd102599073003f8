package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LoginCallback;

/**
 * Caller that passes a single code to onLogoutSucceed on each LoginCallback.
 */
class LoginCodeNotifier implements CallbackHelper.Caller<LoginCallback> {
    final LoginManager loginManager;
    final int code;
    
    LoginCodeNotifier(LoginManager manager, int code) {
        loginManager = manager;
        this.code = code;
    }

    @Override
    public void call(LoginCallback listener) {
        listener.onLogoutSucceed(code); 
    } 
}
