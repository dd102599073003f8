package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareVerifyCode;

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

}
