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
	public void onGetFeedReadersFailed(long seq) {
		activity.handleReaderListError(seq);
	}

	@Override
	public void onFeedDetail(long seq, IShareFeedDetailInfo info) {
		activity.handleFeedLoaded(seq, info);
	}

	@Override
	public void onFeedReadersLoaded(long seq, ArrayList<IShareUserInfo> likes,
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

	@Override
	public void onGetNewCommentsFailed(long seq) {
		activity.handleCommentListError(seq);
	}

	@Override
	public void onMoreCommentsLoaded(long seq, boolean isAdd,
			ArrayList<IShareCommentInfo> comments) {
		activity.handleMoreCommentsLoaded(seq, isAdd, comments);
	}

	@Override
	public void onGetMoreCommentsFailed(long seq) {
		activity.handleMoreCommentsFailed(seq);
	}

	@Override
	public void onLocalCommentsLoaded(long seq, boolean isAdd,
			ArrayList<IShareCommentInfo> comments) {
		activity.handleCommentsRefreshed(seq, isAdd, comments);
	}

	@Override
	public void onAddCommentFailed(long seq) {
		activity.handleAddCommentNetError(seq);
	}

	@Override
	public void onGetFeedDetailNetError(long seq) {
		activity.handleFeedLoadFailed(seq);
	}

	@Override
	public void onFeedNotExist(long seq) {
		activity.handleFeedDeleted(seq);
	}

}
