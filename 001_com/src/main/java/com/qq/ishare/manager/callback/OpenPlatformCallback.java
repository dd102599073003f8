/*
 * Declares the open-platform events: authorization success and failure, and share success and
 * failure. The nested Stub ignores all four.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for open-platform authorization and share events. Each event is keyed by kind.
 */
public interface OpenPlatformCallback extends IInterface {

  /**
   * Authorization success is reported with a platform value, while the other three events take a
   * kind as their first argument.
   */
  void onPlatformAuthorized(int platform);

  void onShareFailed(int kind, int request, String text);

  void onAuthFailed(int kind, int status, String text);

  void onShareSucceeded(int kind);


public static class Stub extends Binder implements OpenPlatformCallback {

  @Override
  public void onAuthFailed(int kind, int status, String text) {

  }

  @Override
  public void onShareFailed(int kind, int request, String text) {

  }

  @Override
  public void onPlatformAuthorized(int platform) {

  }

  @Override
  public void onShareSucceeded(int kind) {

  }

  @Override
  public IBinder asBinder() {
    return this;
  }

}
}
