package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareAppUpdateInfo;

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

}
