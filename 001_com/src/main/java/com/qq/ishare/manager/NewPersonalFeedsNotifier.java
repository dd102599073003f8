/*
 * Works like MorePersonalFeedsNotifier but calls onNewPersonalFeedsLoaded with an id, a has-more
 * flag and a feed list, then logs the id under FeedMgr.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class NewPersonalFeedsNotifier implements CallbackHelper.Caller<FeedManagerCallback> {
	final FeedMgr manager;
	final long userId;    
	final boolean hasMore;
	final ArrayList feeds;

	NewPersonalFeedsNotifier(FeedMgr manager, long lTopI, boolean bHasMore, ArrayList vecStFeedSummaryInfo) {
		this.manager = manager;
		// The constructor's lTopI argument is what is stored in userId and later passed on and
		// logged.
		this.userId = lTopI;
		this.hasMore = bHasMore;
		this.feeds = vecStFeedSummaryInfo;
	}

	@Override
	public void call(FeedManagerCallback callback) {
		callback.onNewPersonalFeedsLoaded(this.userId, this.hasMore, this.feeds);
		Log.logInfo("FeedMgr", "notifyGetNewPersonalFeedsSucess broadcast end:"+this.userId);    
	}
}
