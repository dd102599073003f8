package com.qq.ishare.manager.callback;

import android.os.Binder;
import android.os.IBinder;

import com.qq.ishare.model.WebpPhotoInfo;

/**
 * No-op base for WebpCallback. Unhandled events are ignored.
 */
public class WebpCallback$Stub extends Binder implements WebpCallback {

  @Override
  public void onWebpResult(String handle, int status, String error) {

  }

  @Override
  public void onWebpReady(WebpPhotoInfo info) {
    
  }

  /**
   * It returns itself as the Binder.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onWebpFailed(WebpPhotoInfo info) {

  }

  @Override
  public void onWebpError(String id, int result, String error) {

  }

}
