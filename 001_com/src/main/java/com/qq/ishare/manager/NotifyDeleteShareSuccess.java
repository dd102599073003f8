package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

/**
 * Caller that forwards a share id to onDeleteShareSuccess on every FeedManagerCallback it is
 * dispatched to.
 */
class NotifyDeleteShareSuccess implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long shareId;
    
    NotifyDeleteShareSuccess(FeedMgr feedMgr, long shareId) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onDeleteShareSuccess(shareId);
        // Unlike the sibling callers, this log line carries no share id.
        Log.logInfo("FeedMgr", "notifyDeleteShareSucess broadcast end");
    }
}
