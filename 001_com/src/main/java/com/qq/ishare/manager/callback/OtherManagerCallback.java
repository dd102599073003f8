package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareAppUpdateInfo;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for miscellaneous manager events. Each event is keyed by kind.
 */
public interface OtherManagerCallback extends IInterface {

  void onOtherState(int state);

  void onOtherError(int kind, int request, String text);

  void onOtherResult(int kind, int status, String text);

  void onOtherNotice(int kind, int status, String text);

  void onOtherUpdate(int kind, IShareAppUpdateInfo info);

  void onOtherCleared(int kind);


/**
 * No-op base for OtherManagerCallback. Override only the events handled.
 */
public static class Stub extends Binder implements OtherManagerCallback {

  @Override
  public void onOtherState(int state) {

  }

  @Override
  public void onOtherError(int kind, int request, String text) {

  }

  @Override
  public void onOtherResult(int kind, int status, String text) {

  }

  @Override
  public void onOtherNotice(int kind, int status, String text) {

  }

  @Override
  public void onOtherUpdate(int kind, IShareAppUpdateInfo info) {

  }

  @Override
  public void onOtherCleared(int kind) {

  }

  /**
   * It returns itself as the Binder.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

}
}
