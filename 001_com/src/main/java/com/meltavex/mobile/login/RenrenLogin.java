/*
 * A title-less activity that runs one login when it is created. It keeps the connect center's
 * current login listener, registers itself as the listener and starts a login through a new
 * LoginCenter. On success or cancel it forwards the result to the kept listener and finishes
 * itself. onActivityResult passes results on to the connect center.
 */
package com.meltavex.mobile.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.meltavex.mobile.rmsdk.core.RMConnectCenter;

/**
 * 授权页面Activity。
 */
public class RenrenLogin extends Activity implements RMConnectCenter.LoginListener {

    private RMConnectCenter.LoginListener listener;

    private RMConnectCenter mRMCC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRMCC = RMConnectCenter.getInstance(this);
        // This must be read before login() registers this activity, so that the caller's listener
        // is kept for forwarding.
        listener = mRMCC.getLoginListener();
        login();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to the connect center.
        mRMCC.onActivityResult(requestCode, resultCode, data);
    }

    private void login() {
        mRMCC.setLoginListener(this);
        LoginCenter loginCenter = new LoginCenter(this);
        loginCenter.login(this);
    }

    @Override
    public void onLoginSuccess() {
        if (listener != null) {
            listener.onLoginSuccess();
        }
        finish();
    }

    @Override
    public void onLoginCanceled() {
        if (listener != null) {
            listener.onLoginCanceled();
        }
        finish();
    }

}
