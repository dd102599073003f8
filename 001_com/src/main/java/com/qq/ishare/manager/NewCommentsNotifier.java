/*
 * Delivers a feed id, a has-more flag and a comment list to feed-manager callbacks through
 * onCommentsLoaded, then logs the feed id under FeedMgr.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class NewCommentsNotifier implements CallbackHelper.Caller<FeedManagerCallback> {
	final FeedMgr manager;
	final long feedId;    
	final boolean hasMore;
	/**
	 * A raw ArrayList, shared by reference with every callback that receives it.
	 */
	final ArrayList comments;

	NewCommentsNotifier(FeedMgr manager, long lFeedID, boolean bHasMore, ArrayList vecStFeedCommentsInfo) {
		this.manager = manager;
		this.feedId = lFeedID;
		this.hasMore = bHasMore;
		this.comments = vecStFeedCommentsInfo;
	}

	@Override
	public void call(FeedManagerCallback callback) {
		callback.onCommentsLoaded(this.feedId, this.hasMore, this.comments);
		Log.logInfo("FeedMgr", "notifyGetNewCommentsSucess broadcast end:"+this.feedId);    
	}
}
