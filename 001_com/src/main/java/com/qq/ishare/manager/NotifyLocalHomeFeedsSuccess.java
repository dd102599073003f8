package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Caller that passes a feed list to onLocalHomeFeedsLoaded, with the first argument fixed at false;
 * it takes no share id.
 */
class NotifyLocalHomeFeedsSuccess implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final ArrayList feeds;

    NotifyLocalHomeFeedsSuccess(FeedMgr feedMgr, ArrayList feeds) {
        this.feedMgr = feedMgr;
        this.feeds = feeds;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        // Every listener receives the same list object.
        callback.onLocalHomeFeedsLoaded(false, this.feeds);
        Log.logInfo("FeedMgr", "notifyGetLocalHomeFeedsSucess broadcast end");
    }
}
