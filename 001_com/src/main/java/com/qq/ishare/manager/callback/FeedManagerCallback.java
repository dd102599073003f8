/*
 * Declares the feed events a listener can receive: home feed pages, single feed details, comments,
 * readers and likers, personal feeds, share deletion and like responses. Most events name the feed
 * they concern by its long id. Personal-feed events name a user id instead, and home-feed events
 * carry no id. Loaded lists arrive with a hasMore flag beside them, and the fresh, more and local
 * variants of each list are separate events. The nested Stub implements every event as an empty
 * method, so a listener overrides only the ones it uses.
 */
package com.qq.ishare.manager.callback;

import GardaNix.SCLikeSomeSharesRsp;

import android.os.IInterface;

import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;
import android.os.Binder;
import android.os.IBinder;

public interface FeedManagerCallback extends IInterface {

  /**
   * Home feed lists come in three events, fresh, more and local, each with the same hasMore flag
   * and list arguments.
   */
  void onFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onFeedDetail(long feedId, IShareFeedDetailInfo feed);

  void onMoreFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  /**
   * The failure events here carry only the id they concern, with no error code or message, unlike
   * the account and friend failures.
   */
  void onGetFeedReadersFailed(long feedId);

  void onDeletingShare(long feedId);

  void onGetNewCommentsFailed(long feedId);

  void onFeedNotExist(long feedId);

  void onGetMoreCommentsFailed(long feedId);

  void onGetFeedDetailNetError(long feedId);

  void onAddCommentFailed(long feedId);

  void onDeleteShareSuccess(long feedId);

  void onDeleteShareNetError(long feedId);

  /**
   * Personal-feed events are keyed by the id of the user whose feeds were asked for, not by a feed
   * id.
   */
  void onGetNewPersonalFeedsFailed(long userId);

  void onGetMorePersonalFeedsFailed(long userId);

  /**
   * Comment lists carry the feed id and a hasMore flag, while onCommentAdded carries only the new
   * comment, so the listener takes the feed from the comment itself.
   */
  void onCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments);

  void onCommentAdded(IShareCommentInfo comment);

  void onMoreCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments);

  /**
   * Delivers the raw SCLikeSomeSharesRsp response object rather than a list of model objects.
   */
  void onLikeSharesReceived(SCLikeSomeSharesRsp rsp);

  void onLocalCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments);

  /**
   * Delivers two lists, the feed's readers and the users who liked it.
   */
  void onFeedReadersLoaded(long feedId, ArrayList<IShareUserInfo> readers, ArrayList<IShareUserInfo> likers);

  void onMorePersonalFeedsLoaded(long userId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onLocalPersonalFeedsLoaded(long userId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onNewPersonalFeedsLoaded(long userId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  void onLocalHomeFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds);

  /**
   * The two home-feed failures take no arguments at all, so a listener cannot tell which request
   * failed beyond fresh versus more.
   */
  void onGetNewHomeFeedsFailed();
  
  void onGetMoreHomeFeedsFailed();


/**
 * Empty implementations of every event. A listener subclasses this and overrides the events it
 * uses.
 */
public static class Stub extends Binder implements FeedManagerCallback {

  @Override
  public void onFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onMoreFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onGetFeedReadersFailed(long feedId) {

  }

  @Override
  public void onGetNewCommentsFailed(long feedId) {

  }

  @Override
  public void onGetMoreCommentsFailed(long feedId) {

  }

  @Override
  public void onCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments) {

  }

  @Override
  public void onCommentAdded(IShareCommentInfo comment) {

  }

  @Override
  public void onLocalCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments) {

  }

  @Override
  public IBinder asBinder() {
    // Returning the stub itself lets the callback list key this listener by the stub object.
    return this;
  }

  @Override
  public void onFeedReadersLoaded(long feedId, ArrayList<IShareUserInfo> readers, ArrayList<IShareUserInfo> likers) {

  }

  @Override
  public void onLocalPersonalFeedsLoaded(long userId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onMoreCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> comments) {

  }

  @Override
  public void onNewPersonalFeedsLoaded(long userId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onFeedDetail(long feedId, IShareFeedDetailInfo feed) {

  }

  @Override
  public void onDeletingShare(long feedId) {

  }

  @Override
  public void onFeedNotExist(long feedId) {

  }

  @Override
  public void onGetFeedDetailNetError(long feedId) {

  }

  @Override
  public void onAddCommentFailed(long feedId) {

  }

  @Override
  public void onMorePersonalFeedsLoaded(long userId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onLocalHomeFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {

  }

  @Override
  public void onGetNewHomeFeedsFailed() {
    
  }
  
  /**
   * The delete-share, personal-feeds failure and like-shares events are ignored by default.
   */
  @Override public void onDeleteShareSuccess(long feedId){}
  /**
   * Each of these overrides is empty, so a subclass that needs one of these events must override
   * it.
   */
  @Override public void onDeleteShareNetError(long feedId){}
  @Override public void onGetNewPersonalFeedsFailed(long userId){}
  @Override public void onGetMorePersonalFeedsFailed(long userId){}
  @Override public void onLikeSharesReceived(SCLikeSomeSharesRsp rsp){}

/**
 * Ignored by default.
 */
@Override
public void onGetMoreHomeFeedsFailed() {
	
}
}
}
