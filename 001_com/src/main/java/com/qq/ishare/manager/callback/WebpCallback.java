/*
 * Declares the WebP decode and encode events, each with a success and a failure variant. The
 * nested Stub leaves all four empty.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.WebpPhotoInfo;
import android.os.Binder;
import android.os.IBinder;

public interface WebpCallback extends IInterface {
  /**
   * Failures identify the image by a string id with a result code and error text, while successes
   * carry the full WebpPhotoInfo.
   */
  void onWebpDecodeFailed(String id, int result, String error);

  void onWebpDecoded(WebpPhotoInfo info);
  
  void onWebpEncoded(WebpPhotoInfo info);

  void onWebpEncodeFailed(String id, int result, String error);


public static class Stub extends Binder implements WebpCallback {

  @Override
  public void onWebpDecodeFailed(String handle, int status, String error) {

  }

  @Override
  public void onWebpDecoded(WebpPhotoInfo info) {
    
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onWebpEncoded(WebpPhotoInfo info) {

  }

  @Override
  public void onWebpEncodeFailed(String id, int result, String error) {

  }

}
}
