/*
 * Forwards each feed-manager callback unchanged to a matching handler on FeedDetailActivity and
 * keeps no state of its own. Every method is a one-line delegation, so the order and thread of the
 * calls are whatever the feed manager and the activity use. Results and failures for the detail,
 * readers and comment lists carry a feed id. onLikeSharesReceived and onCommentAdded pass only the
 * response or the new comment.
 */
package com.qq.ishare.activity;

import GardaNix.SCLikeSomeSharesRsp;

import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

/**
 * Relays feed manager results to the detail activity, passing the feed id through so the activity
 * can ignore replies about other feeds.
 */
class FeedDetailCallback extends FeedManagerCallback.Stub {

	final FeedDetailActivity activity;
	
	FeedDetailCallback(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onGetFeedReadersFailed(long feedId) {
		activity.handleReaderListError(feedId);
	}

	@Override
	public void onFeedDetail(long feedId, IShareFeedDetailInfo info) {
		activity.handleFeedLoaded(feedId, info);
	}

	@Override
	public void onFeedReadersLoaded(long feedId, ArrayList<IShareUserInfo> readers,
			ArrayList<IShareUserInfo> likers) {
		activity.handleReaderListLoaded(feedId, readers, likers);
	}

	@Override
	public void onCommentsLoaded(long feedId, boolean hasMore,
			ArrayList<IShareCommentInfo> comments) {
		// Comments from this callback go to onLoadAllCommentsResult, whereas locally loaded
		// comments go to handleCommentsRefreshed.
		activity.onLoadAllCommentsResult(feedId, hasMore, comments);
	}

	@Override
	public void onLikeSharesReceived(SCLikeSomeSharesRsp rsp) {
		activity.onLikeResponse(rsp);
	}

	@Override
	public void onCommentAdded(IShareCommentInfo info) {
		activity.onCommentAdded(info);
	}

	@Override
	public void onGetNewCommentsFailed(long feedId) {
		activity.handleCommentListError(feedId);
	}

	@Override
	public void onMoreCommentsLoaded(long feedId, boolean hasMore,
			ArrayList<IShareCommentInfo> comments) {
		activity.handleMoreCommentsLoaded(feedId, hasMore, comments);
	}

	@Override
	public void onGetMoreCommentsFailed(long feedId) {
		activity.handleMoreCommentsFailed(feedId);
	}

	@Override
	public void onLocalCommentsLoaded(long feedId, boolean hasMore,
			ArrayList<IShareCommentInfo> comments) {
		activity.handleCommentsRefreshed(feedId, hasMore, comments);
	}

	@Override
	public void onAddCommentFailed(long feedId) {
		// A failed comment post is routed to the activity's network-error handler for that feed.
		activity.handleAddCommentNetError(feedId);
	}

	@Override
	public void onGetFeedDetailNetError(long feedId) {
		// A network failure and a feed that no longer exists are reported to separate handlers, so
		// each can react in its own way.
		activity.handleFeedLoadFailed(feedId);
	}

	@Override
	public void onFeedNotExist(long feedId) {
		activity.handleFeedDeleted(feedId);
	}

}
