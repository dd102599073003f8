package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareFeedDetailInfo;

/**
 * Callback interface for feed-creation events.
 */
public interface CreatFeedCallback extends IInterface {
  
  public void onCreateError(Long shareId,int result, String errorMsg);

  public void onFeedCreated(IShareFeedDetailInfo info);

  public void onFeedUpdated(IShareFeedDetailInfo info);
}
