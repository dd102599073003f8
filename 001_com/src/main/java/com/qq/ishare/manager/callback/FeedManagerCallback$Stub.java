package com.qq.ishare.manager.callback;

import GardaNix.SCLikeSomeSharesRsp;

import android.os.Binder;
import android.os.IBinder;

import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

/**
 * No-op base for FeedManagerCallback. Subclasses override only the events they need.
 */
public class FeedManagerCallback$Stub extends Binder implements FeedManagerCallback {

  @Override
  public void onFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onMoreFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onFeedRemoved(long feedId) {

  }

  @Override
  public void onFeedLiked(long feedId) {

  }

  @Override
  public void onFeedUnliked(long feedId) {

  }

  @Override
  public void onCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments) {

  }

  @Override
  public void onCommentAdded(IShareCommentInfo comment) {

  }

  @Override
  public void onRepliesLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments) {

  }

  /**
   * The stub itself is the Binder handed to RemoteCallbackList.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onUsersLoaded(long handle, ArrayList<IShareUserInfo> result, ArrayList<IShareUserInfo> blocked) {

  }

  @Override
  public void onFavoritesLoaded(long feedId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onLikesLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> likes) {

  }

  @Override
  public void onUserFeedsLoaded(long handle, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onFeedDetail(long feedId, IShareFeedDetailInfo feed) {

  }

  @Override
  public void onFeedShared(long feedId) {

  }

  @Override
  public void onFeedFavored(long feedId) {

  }

  @Override
  public void onFeedReported(long feedId) {

  }

  @Override
  public void onFeedHidden(long feedId) {

  }

  @Override
  public void onTopicFeedsLoaded(long handle, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onHotFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onRefresh() {
    
  }
  
  /**
   * The pin, mute and like-shares events are ignored by default.
   */
  @Override public void onFeedPinned(long feedId){}
  @Override public void onFeedUnpinned(long feedId){}
  @Override public void onFeedMuted(long feedId){}
  @Override public void onFeedUnmuted(long feedId){}
  @Override public void onLikeSharesReceived(SCLikeSomeSharesRsp rsp){}

/**
 * Ignored by default. Override it to reset listener state.
 */
@Override
public void onClear() {
	
}
}
