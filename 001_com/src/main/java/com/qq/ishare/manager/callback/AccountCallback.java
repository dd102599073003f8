/*
 * Declares the account events a listener can receive: nickname, invite-verify and location-switch
 * results, cover and header image results, registration, token, user change and removal. The
 * nickname, invite-verify and location-switch events carry an int request id. Their failures add a
 * status and a message. The nested Stub is a local Binder whose methods all do nothing, so a
 * listener subclasses it and overrides only the events it handles. Because it is an IInterface, a
 * CallbackHelper can hold it in its RemoteCallbackList.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;
import android.os.Binder;
import android.os.IBinder;

public interface AccountCallback extends IInterface {
  void onSetNickNameFailed(int requestId, int status, String message);

  void onSetInviteVerifyFailed(int requestId, int status, String message);

  void onSetLBSSwitchFailed(int requestId, int status, String message);

  void onRegisterUserFailed(int code, String message);

  void onSetLBSSwitchSucceed(int requestId, boolean result);

  void onSetInviteVerifySucceed(int requestId, boolean status);

  /**
   * Cover and header results name the local image path on failure but a picture id on success.
   */
  void onSetCoverFailed(String imagePath, int status, String message);

  void onSetHeaderFailed(String imagePath, int status, String message);

  void onToken(String token);

  void onRegisterUserSucceed();

  void onUserChanged(String uid);

  void onRemoved(String uid);

  void onSetCoverSucceed(String picId);

  void onSetHeaderSucceed(String picId);

  void onSetNickNameSucceed(int requestId, String nick);

public static class Stub extends Binder implements AccountCallback {
  @Override
  public void onSetNickNameFailed(int requestId, int status, String message) {
  }

  @Override
  public void onRegisterUserFailed(int code, String message) {
  }

  @Override
  public void onSetInviteVerifySucceed(int requestId, boolean result) {
  }

  @Override
  public void onUserChanged(String phone) {
  }

  @Override
  public void onSetCoverFailed(String imagePath, int status, String message) {
  }

  @Override
  public IBinder asBinder() {
    // Returning the stub itself lets RemoteCallbackList identify this listener by the stub object.
    return this;
  }

  @Override
  public void onSetInviteVerifyFailed(int requestId, int status, String message) {
  }

  @Override
  public void onSetNickNameSucceed(int requestId, String nick) {
  }

  @Override
  public void onSetLBSSwitchSucceed(int requestId, boolean result) {
  }

  @Override
  public void onToken(String token) {
  }

  @Override
  public void onSetHeaderFailed(String imagePath, int status, String message) {
  }

  @Override
  public void onRegisterUserSucceed() {
  }

  @Override
  public void onSetLBSSwitchFailed(int requestId, int status, String message) {
  }

  @Override
  public void onRemoved(String json) {
  }

  @Override
  public void onSetHeaderSucceed(String picId) {
  }

  @Override
  public void onSetCoverSucceed(String picId) {
  }
}
}
