package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareAppUpdateInfo;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for miscellaneous manager events. Each event is keyed by kind.
 */
public interface OtherManagerCallback extends IInterface {

  void onReportFeedSucceeded(int state);

  void onReportUserFailed(int kind, int request, String text);

  void onReportFeedFailed(int kind, int status, String text);

  void onUpdateCheckFailed(int kind, int status, String text);

  void onUpdateChecked(int kind, IShareAppUpdateInfo info);

  void onReportUserSucceeded(int kind);


/**
 * No-op base for OtherManagerCallback. Override only the events handled.
 */
public static class Stub extends Binder implements OtherManagerCallback {

  @Override
  public void onReportFeedSucceeded(int state) {

  }

  @Override
  public void onReportUserFailed(int kind, int request, String text) {

  }

  @Override
  public void onReportFeedFailed(int kind, int status, String text) {

  }

  @Override
  public void onUpdateCheckFailed(int kind, int status, String text) {

  }

  @Override
  public void onUpdateChecked(int kind, IShareAppUpdateInfo info) {

  }

  @Override
  public void onReportUserSucceeded(int kind) {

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
