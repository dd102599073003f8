/*
 * Carries a long id, a has-more flag and a raw feed list to feed-manager callbacks, logging the id
 * under FeedMgr after each callback returns.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Dispatches onMorePersonalFeedsLoaded with the stored id.
 */
class MorePersonalFeedsNotifier implements CallbackHelper.Caller<FeedManagerCallback> {
	final FeedMgr manager;
	final long userId;    
	final boolean hasMore;
	/**
	 * A raw ArrayList with no element type; the same list reference goes to every callback.
	 */
	final ArrayList feeds;
	  
	MorePersonalFeedsNotifier(FeedMgr manager, long lTopID, boolean bHasMore, ArrayList vecStFeedSummaryInfo) {
	    this.manager = manager;
	    this.userId = lTopID;
	    this.hasMore = bHasMore;
	    this.feeds = vecStFeedSummaryInfo;
	}
	
	@Override
	public void call(FeedManagerCallback callback) {
		callback.onMorePersonalFeedsLoaded(this.userId, this.hasMore, this.feeds);
		Log.logInfo("FeedMgr", "notifyGetMorePersonalFeedsSucess broadcast end:"+this.userId);    
	}
}
