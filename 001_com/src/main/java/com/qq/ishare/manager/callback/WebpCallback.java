package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.WebpPhotoInfo;

/**
 * Callback interface for webp conversion events. Some are keyed by id, others carry a
 * WebpPhotoInfo.
 */
public interface WebpCallback extends IInterface {
  void onWebpResult(String id, int result, String error);

  void onWebpReady(WebpPhotoInfo info);
  
  void onWebpFailed(WebpPhotoInfo info);

  void onWebpError(String id, int result, String error);

}
