/*
 * Declares the login-flow events: login success or failure, a required verify code, verify-code
 * refresh results, and logout success or failure. The nested Stub implements each one as an empty
 * method so listeners override only what they use.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareVerifyCode;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for login, logout and verify-code results.
 */
public interface LoginCallback extends IInterface {

  void onLogoutSucceed(int state);

  void onRefreshVerifyCodeFailed(int request, int type, String text);

  void onLogoutFailed(int request, int type, String text);

  void onVerifyCodeRefreshed(int request, IShareVerifyCode code);

  /**
   * Login success, login failure and the verify-required event all carry the app update info, so
   * update data reaches the listener whichever way a login attempt ends.
   */
  void onLoginSucceed(int request, String file, IShareAppUpdateInfo info);

  void onLoginFailed(int request, int status, String text, IShareAppUpdateInfo info);

  /**
   * Delivers the verify code to show together with the update info, instead of a failure.
   */
  void onVerifyRequired(int request, IShareVerifyCode code, IShareAppUpdateInfo info);


/**
 * Empty implementations of every event; asBinder returns the stub itself for RemoteCallbackList.
 */
public static class Stub extends Binder implements LoginCallback {

  @Override
  public void onLogoutFailed(int request, int state, String json) {

  }
  
  @Override
  public void onRefreshVerifyCodeFailed(int request, int state, String message) {

  }

  @Override
  public void onVerifyCodeRefreshed(int request, IShareVerifyCode code) {

  }

  @Override
  public void onLoginSucceed(int request, String message, IShareAppUpdateInfo info) {

  }

  @Override
  public void onLogoutSucceed(int state) {

  }

  @Override
  public void onLoginFailed(int request, int state, String json, IShareAppUpdateInfo info) {

  }

  @Override
  public void onVerifyRequired(int request, IShareVerifyCode code, IShareAppUpdateInfo info) {

  }

  @Override
  public IBinder asBinder() {
    return this;
  }

}
}
