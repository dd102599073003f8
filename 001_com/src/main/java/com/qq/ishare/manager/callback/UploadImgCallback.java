package com.qq.ishare.manager.callback;

import android.os.IInterface;

/**
 * Callback interface for image upload results and progress.
 */
public interface UploadImgCallback extends IInterface {

  void onUploadResult(int request, String json, String extra);

  void onUploadProgress(int total, String path, String response, int current, String extra);
  
}
