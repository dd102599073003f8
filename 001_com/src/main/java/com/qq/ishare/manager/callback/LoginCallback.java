package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareVerifyCode;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for login state, results, verification and update prompts.
 */
public interface LoginCallback extends IInterface {

  void onLoginState(int state);

  void onLoginFailed(int request, int type, String text);

  void onLoginResult(int request, int type, String text);

  void onVerifyRequired(int request, IShareVerifyCode code);

  void onUpdateRequired(int request, String file, IShareAppUpdateInfo info);

  /**
   * The login result and the update info arrive in a single call.
   */
  void onLoginWithUpdate(int request, int status, String text, IShareAppUpdateInfo info);

  void onVerifyWithUpdate(int request, IShareVerifyCode code, IShareAppUpdateInfo info);


/**
 * No-op base for LoginCallback. Subclasses override only the needed events.
 */
public static class Stub extends Binder implements LoginCallback {

  @Override
  public void onLoginResult(int request, int state, String json) {

  }
  
  @Override
  public void onLoginFailed(int request, int state, String message) {

  }

  @Override
  public void onVerifyRequired(int request, IShareVerifyCode code) {

  }

  @Override
  public void onUpdateRequired(int request, String message, IShareAppUpdateInfo info) {

  }

  @Override
  public void onLoginState(int state) {

  }

  @Override
  public void onLoginWithUpdate(int request, int state, String json, IShareAppUpdateInfo info) {

  }

  @Override
  public void onVerifyWithUpdate(int request, IShareVerifyCode code, IShareAppUpdateInfo info) {

  }

  /**
   * It returns itself, so the instance is the registered Binder.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

}
}
