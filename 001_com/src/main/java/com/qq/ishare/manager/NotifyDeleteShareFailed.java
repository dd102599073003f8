/*
 * Failure notice for deleting a share: the share id fixed at construction goes to
 * onDeleteShareNetError, then a log line with that id is written after each listener returns.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

/**
 * Caller built from a share id that forwards it to onDeleteShareNetError on each
 * FeedManagerCallback.
 */
class NotifyDeleteShareFailed implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long shareId;
    
    NotifyDeleteShareFailed(FeedMgr feedMgr, long shareId) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onDeleteShareNetError(this.shareId);
        Log.logInfo("FeedMgr", "notifyDeleteShareFaild broadcast end:" + this.shareId);
    }
}
