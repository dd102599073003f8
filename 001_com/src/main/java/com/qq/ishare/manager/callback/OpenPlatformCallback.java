package com.qq.ishare.manager.callback;

import android.os.IInterface;

/**
 * Callback interface for open-platform authorization events. Each event is keyed by kind.
 */
public interface OpenPlatformCallback extends IInterface {

  void onAuthState(int state);

  void onAuthError(int kind, int request, String text);

  void onAuthResult(int kind, int status, String text);

  void onAuthCleared(int kind);

}
