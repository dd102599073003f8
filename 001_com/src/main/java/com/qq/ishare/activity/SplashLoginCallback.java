package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareVerifyCode;

/**
 * Login results for the splash screen: a failed login or a verify request sets loginState 1, and a
 * successful login sets 0.
 */
class SplashLoginCallback extends LoginCallback.Stub {
    final SplashActivity activity;


    SplashLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFailed(int result, int ret, String msg, IShareAppUpdateInfo update) {
        activity.loginState = 1;
    }

    @Override
    public void onVerifyRequired(int result, IShareVerifyCode code, IShareAppUpdateInfo update) {
        activity.loginState = 1;
    }

    @Override
    public void onLoginSucceed(int result, String msg, IShareAppUpdateInfo update) {
        // cancel the login timeout message
        activity.splashHandler.removeMessages(2);
        activity.loginState = 0;
    }
}
