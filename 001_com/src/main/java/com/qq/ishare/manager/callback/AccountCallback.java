package com.qq.ishare.manager.callback;

import android.os.IInterface;
import android.os.Binder;
import android.os.IBinder;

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

  void onAccountName(String name);

  void onMessage(int request, String json);

/**
 * No-op base implementation of AccountCallback. Subclasses override only the events they handle,
 * and the rest are ignored.
 */
public static class Stub extends Binder implements AccountCallback {
  @Override
  public void onResultCode(int module, int status, String message) {
  }

  @Override
  public void onError(int module, String message) {
  }

  @Override
  public void onFlagChanged(int module, boolean result) {
  }

  @Override
  public void onUserChanged(String phone) {
  }

  @Override
  public void onLoginResult(String phone, int status, String message) {
  }

  /**
   * The stub is its own Binder, so the same object is what RemoteCallbackList registers and
   * compares.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onStatusCode(int module, int status, String message) {
  }

  @Override
  public void onMessage(int request, String message) {
  }

  @Override
  public void onEnabledChanged(int module, boolean result) {
  }

  @Override
  public void onToken(String token) {
  }

  @Override
  public void onBindResult(String phone, int status, String message) {
  }

  @Override
  public void onAccountChanged() {
  }

  @Override
  public void onCodeResult(int module, int status, String message) {
  }

  @Override
  public void onRemoved(String json) {
  }

  @Override
  public void onAccountName(String name) {
  }

  @Override
  public void onNotified(String json) {
  }
}
}
