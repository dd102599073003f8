package com.qq.ishare.manager.callback;

import android.os.Binder;
import android.os.IBinder;

import com.qq.ishare.model.IShareFeedDetailInfo;

/**
 * No-op base for CreatFeedCallback. Override only the needed events.
 */
public class CreatFeedCallback$Stub extends Binder implements CreatFeedCallback {

  @Override
  public void onCreateError(Long shareId,int result, String errorMsg) {
    
  }

  /**
   * Returns itself so it can be registered directly as the Binder.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onFeedCreated(IShareFeedDetailInfo info) {
    
  }

  @Override
  public void onFeedUpdated(IShareFeedDetailInfo info) {
    
  }

}
