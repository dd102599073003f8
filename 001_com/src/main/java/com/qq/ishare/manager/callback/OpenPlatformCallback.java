package com.qq.ishare.manager.callback;

import android.os.IInterface;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for open-platform authorization events. Each event is keyed by kind.
 */
public interface OpenPlatformCallback extends IInterface {

  void onAuthState(int state);

  void onAuthError(int kind, int request, String text);

  void onAuthResult(int kind, int status, String text);

  void onAuthCleared(int kind);


/**
 * No-op base for OpenPlatformCallback.
 */
public static class Stub extends Binder implements OpenPlatformCallback {

  @Override
  public void onAuthResult(int kind, int status, String text) {

  }

  @Override
  public void onAuthError(int kind, int request, String text) {

  }

  @Override
  public void onAuthState(int state) {

  }

  @Override
  public void onAuthCleared(int kind) {

  }

  /**
   * The stub is its own Binder, so one instance must be used to both register and unregister.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

}
}
