package com.qq.ishare.manager.callback;

import android.os.Binder;
import android.os.IBinder;

import com.qq.ishare.model.IShareAppUpdateInfo;

/**
 * No-op base for OtherManagerCallback. Override only the events handled.
 */
public class OtherManagerCallback$Stub extends Binder implements OtherManagerCallback {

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
