package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

/**
 * Caller that forwards a share id to onFeedNotExist on each FeedManagerCallback it is dispatched
 * to.
 */
class NotifyFeedNotExistError implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long shareId;
    
    NotifyFeedNotExistError(FeedMgr feedMgr, long shareId) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onFeedNotExist(this.shareId);
        // Logged once per listener, after that listener's onFeedNotExist call returns.
        Log.logInfo("FeedMgr", "notifyFeedNotExistError broadcast end:" + this.shareId);
    }
}
