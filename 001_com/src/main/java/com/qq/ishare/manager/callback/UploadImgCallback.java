/*
 * Declares the image upload events, a result and a failure, and a Stub that ignores both.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for image upload results and failures.
 */
public interface UploadImgCallback extends IInterface {

  void onUploadResult(int type, String md5, String path);

  /**
   * Failure repeats the type, md5 and path of the success event and adds an error type and reason.
   */
  void onUploadFailed(int type, String md5, String path, int errorType, String reason);
  

public static class Stub extends Binder implements UploadImgCallback {

  @Override
  public void onUploadResult(int type, String md5, String path) {

  }

  @Override
  public void onUploadFailed(int type, String md5, String path, int errorType, String reason) {

  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
}
