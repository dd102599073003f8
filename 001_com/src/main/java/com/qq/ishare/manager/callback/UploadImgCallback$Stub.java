package com.qq.ishare.manager.callback;

import android.os.Binder;
import android.os.IBinder;

/**
 * No-op base for UploadImgCallback.
 */
public class UploadImgCallback$Stub extends Binder implements UploadImgCallback {

  @Override
  public void onUploadResult(int request, String path, String json) {

  }

  @Override
  public void onUploadProgress(int request, String image, String json, int status, String message) {

  }

  /**
   * It returns itself as the Binder.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }
}
