/*
 * Delivers additional home feeds: call hands the hasMore flag and the feed list set at
 * construction to onMoreFeedsLoaded, while NotifyNewHomeFeedsSuccess calls onFeedsLoaded with the
 * same two values.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class NotifyMoreHomeFeedsSuccess implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final boolean hasMore;
    final ArrayList feeds;

    NotifyMoreHomeFeedsSuccess(FeedMgr feedMgr, boolean hasMore, ArrayList feeds) {
        this.feedMgr = feedMgr;
        this.hasMore = hasMore;
        this.feeds = feeds;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onMoreFeedsLoaded(this.hasMore, this.feeds);
        Log.logInfo("FeedMgr", "notifyGetMoreHomeFeedsSucess broadcast end");
    }
}
