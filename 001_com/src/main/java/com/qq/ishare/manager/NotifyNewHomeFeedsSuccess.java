/*
 * Delivers fresh home feeds: call passes hasMore and the feed list to onFeedsLoaded, the same list
 * object reaching every listener, then writes a fixed log line with no ids.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class NotifyNewHomeFeedsSuccess implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final boolean hasMore;
    final ArrayList feeds;

    NotifyNewHomeFeedsSuccess(FeedMgr feedMgr, boolean hasMore, ArrayList feeds) {
        this.feedMgr = feedMgr;
        this.hasMore = hasMore;
        this.feeds = feeds;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onFeedsLoaded(this.hasMore, this.feeds);
        Log.logInfo("FeedMgr", "notifyGetNewHomeFeedsSucess broadcast end");
    }
}
