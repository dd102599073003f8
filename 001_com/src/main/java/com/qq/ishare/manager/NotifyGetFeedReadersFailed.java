package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

/**
 * Caller that hands a share id to onGetFeedReadersFailed for each FeedManagerCallback it is
 * dispatched to.
 */
class NotifyGetFeedReadersFailed implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long shareId;
    
    NotifyGetFeedReadersFailed(FeedMgr feedMgr, long shareId) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onGetFeedReadersFailed(this.shareId);
        // Runs once per listener, after that listener's onGetFeedReadersFailed call returns.
        Log.logInfo("FeedMgr", "notifyGetGetFeedReadersFaild broadcast end:" + this.shareId);
    }
}
