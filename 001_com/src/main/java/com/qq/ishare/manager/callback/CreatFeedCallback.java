/*
 * Declares the feed-creation events: an error keyed by the share id with a result code and
 * message, and the created or updated feed detail. The nested Stub ignores all three, so a
 * listener overrides only what it needs.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareFeedDetailInfo;
import android.os.Binder;
import android.os.IBinder;

public interface CreatFeedCallback extends IInterface {
  
  public void onCreateError(Long shareId,int result, String errorMsg);

  public void onFeedCreated(IShareFeedDetailInfo info);

  public void onFeedUpdated(IShareFeedDetailInfo info);

public static class Stub extends Binder implements CreatFeedCallback {

  @Override
  public void onCreateError(Long shareId,int result, String errorMsg) {
    
  }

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
}
