package com.qq.ishare.manager.callback;

import android.os.IInterface;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for image upload results and progress.
 */
public interface UploadImgCallback extends IInterface {

  void onUploadResult(int request, String json, String extra);

  void onUploadProgress(int total, String path, String response, int current, String extra);
  

/**
 * No-op base for UploadImgCallback.
 */
public static class Stub extends Binder implements UploadImgCallback {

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
}
