package com.qq.ishare.activity;

import GardaNix.SCLikeSomeSharesRsp;

import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

/**
 * Relays feed manager results to the detail activity, passing the request sequence through so the
 * activity can match replies to its own requests.
 */
class FeedDetailCallback extends FeedManagerCallback.Stub {

	final FeedDetailActivity activity;
	
	FeedDetailCallback(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onFeedRemoved(long seq) {
		activity.handleReaderListError(seq);
	}

	@Override
	public void onFeedDetail(long seq, IShareFeedDetailInfo info) {
		activity.handleFeedLoaded(seq, info);
	}

	@Override
	public void onUsersLoaded(long seq, ArrayList<IShareUserInfo> likes,
			ArrayList<IShareUserInfo> reads) {
		activity.handleReaderListLoaded(seq, likes, reads);
	}

	@Override
	public void onCommentsLoaded(long seq, boolean isAdd,
			ArrayList<IShareCommentInfo> comments) {
		activity.onLoadAllCommentsResult(seq, isAdd, comments);
	}

	@Override
	public void onLikeSharesReceived(SCLikeSomeSharesRsp rsp) {
		activity.onLikeResponse(rsp);
	}

	@Override
	public void onCommentAdded(IShareCommentInfo info) {
		activity.onCommentAdded(info);
	}

	/**
	 * The activity handlers do not match the callback names one to one; keep each pairing as
	 * written when renaming either side.
	 */
	@Override
	public void onFeedLiked(long seq) {
		activity.handleCommentListError(seq);
	}

	/**
	 * Likes arrive as comment records and reach the empty-comments handler.
	 */
	@Override
	public void onLikesLoaded(long seq, boolean isAdd,
			ArrayList<IShareCommentInfo> comments) {
		activity.handleCommentsEmpty(seq, isAdd, comments);
	}

	@Override
	public void onFeedUnliked(long seq) {
		activity.onFeedIgnored(seq);
	}

	@Override
	public void onRepliesLoaded(long seq, boolean isAdd,
			ArrayList<IShareCommentInfo> comments) {
		activity.handleCommentsRefreshed(seq, isAdd, comments);
	}

	@Override
	public void onFeedHidden(long seq) {
		// Hidden, reported and favored events each land in an error handler keyed by the same
		// sequence.
		activity.handleAddCommentNetError(seq);
	}

	@Override
	public void onFeedReported(long seq) {
		activity.handleFeedLoadFailed(seq);
	}

	@Override
	public void onFeedFavored(long seq) {
		activity.handleFeedDeleted(seq);
	}

}
