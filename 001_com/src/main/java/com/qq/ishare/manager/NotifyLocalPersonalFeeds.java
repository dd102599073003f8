package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Caller that passes a user id and a feed list to onLocalPersonalFeedsLoaded, with the boolean
 * argument fixed at false.
 */
class NotifyLocalPersonalFeeds implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long userId;
    final ArrayList feeds;

    NotifyLocalPersonalFeeds(FeedMgr feedMgr, long userId, ArrayList feeds) {
        this.feedMgr = feedMgr;
        this.userId = userId;
        this.feeds = feeds;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        // The same list instance is given to every listener rather than a separate copy for each.
        callback.onLocalPersonalFeedsLoaded(this.userId, false, this.feeds);
        Log.logInfo("FeedMgr", "getLocalPersonalFeeds broadcast end:" + this.userId);
    }
}
