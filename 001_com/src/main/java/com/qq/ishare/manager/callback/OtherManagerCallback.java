/*
 * Declares the miscellaneous manager events: feed and user report results and app update check
 * results. Each has a success and a failure variant, and the nested Stub leaves all of them empty.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareAppUpdateInfo;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for miscellaneous manager events. Each event carries the request id, except
 * the user-report events, which carry the report kind.
 */
public interface OtherManagerCallback extends IInterface {

  void onReportFeedSucceeded(int requestId);

  /**
   * Both report failures and the update-check failure share the same shape: an int key, an error
   * code and a text.
   */
  void onReportUserFailed(int kind, int errorCode, String text);

  void onReportFeedFailed(int requestId, int errorCode, String text);

  void onUpdateCheckFailed(int requestId, int errorCode, String text);

  /**
   * A successful update check delivers the update info for the listener to act on.
   */
  void onUpdateChecked(int requestId, IShareAppUpdateInfo info);

  void onReportUserSucceeded(int kind);


/**
 * Empty implementations of every event; asBinder returns the stub itself for RemoteCallbackList.
 */
public static class Stub extends Binder implements OtherManagerCallback {

  @Override
  public void onReportFeedSucceeded(int requestId) {

  }

  @Override
  public void onReportUserFailed(int kind, int errorCode, String text) {

  }

  @Override
  public void onReportFeedFailed(int requestId, int errorCode, String text) {

  }

  @Override
  public void onUpdateCheckFailed(int requestId, int errorCode, String text) {

  }

  @Override
  public void onUpdateChecked(int requestId, IShareAppUpdateInfo info) {

  }

  @Override
  public void onReportUserSucceeded(int kind) {

  }

  @Override
  public IBinder asBinder() {
    return this;
  }

}
}
