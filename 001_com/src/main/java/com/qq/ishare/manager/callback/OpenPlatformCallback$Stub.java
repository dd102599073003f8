package com.qq.ishare.manager.callback;

import android.os.Binder;
import android.os.IBinder;

/**
 * No-op base for OpenPlatformCallback.
 */
public class OpenPlatformCallback$Stub extends Binder implements OpenPlatformCallback {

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
