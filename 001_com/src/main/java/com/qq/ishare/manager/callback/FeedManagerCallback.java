package com.qq.ishare.manager.callback;

import GardaNix.SCLikeSomeSharesRsp;

import android.os.IInterface;

import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for feed, comment, like and user-list events. For the loaded lists, hasMore
 * tells whether more pages can be fetched.
 */
public interface FeedManagerCallback extends IInterface {

  void onFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onFeedDetail(long feedId, IShareFeedDetailInfo feed);

  void onMoreFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onFeedRemoved(long feedId);

  void onFeedShared(long feedId);

  void onFeedLiked(long feedId);

  void onFeedFavored(long feedId);

  void onFeedUnliked(long feedId);

  void onFeedReported(long feedId);

  void onFeedHidden(long feedId);

  void onFeedPinned(long feedId);

  void onFeedUnpinned(long feedId);

  void onFeedMuted(long feedId);

  void onFeedUnmuted(long feedId);

  void onCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments);

  void onCommentAdded(IShareCommentInfo comment);

  void onLikesLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> likes);

  void onLikeSharesReceived(SCLikeSomeSharesRsp rsp);

  void onRepliesLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> replies);

  /**
   * Delivers two lists, the users found and the blocked users.
   */
  void onUsersLoaded(long handle, ArrayList<IShareUserInfo> result, ArrayList<IShareUserInfo> blocked);

  void onTopicFeedsLoaded(long handle, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onFavoritesLoaded(long handle, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onUserFeedsLoaded(long handle, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onHotFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  /**
   * onRefresh and onClear carry no data. Listeners must reload or reset their own state.
   */
  void onRefresh();
  
  void onClear();


/**
 * No-op base for FeedManagerCallback. Subclasses override only the events they need.
 */
public static class Stub extends Binder implements FeedManagerCallback {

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
}
