package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

/**
 * Caller that forwards a share id to onGetFeedDetailNetError on each FeedManagerCallback it is
 * dispatched to.
 */
class NotifyFeedDetailNetError implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long shareId;
    
    NotifyFeedDetailNetError(FeedMgr feedMgr, long shareId) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onGetFeedDetailNetError(this.shareId);
        // The log line is written after each listener returns, once per listener.
        Log.logInfo("FeedMgr", "notifyGetFeedDetailNetError broadcast end:" + this.shareId);
    }
}
