package com.qq.ishare.manager.callback;

import android.os.IInterface;

/**
 * Callback interface for account events; each method receives one event.
 */
public interface AccountCallback extends IInterface {
  void onResultCode(int module, int status, String message);

  void onStatusCode(int module, int status, String message);

  void onCodeResult(int module, int status, String message);

  void onError(int module, String message);

  void onEnabledChanged(int module, boolean result);

  void onFlagChanged(int module, boolean status);

  void onLoginResult(String phone, int status, String message);

  void onBindResult(String phone, int status, String message);

  void onToken(String token);

  void onAccountChanged();

  void onUserChanged(String uid);

  void onRemoved(String uid);

  void onNotified(String json);

  void onMessage(int request, String json);
}
