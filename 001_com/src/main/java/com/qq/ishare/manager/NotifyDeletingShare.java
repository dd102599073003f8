package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

/**
 * Caller that tells each FeedManagerCallback about a share by id, passing the id it was built with
 * to onDeletingShare.
 */
class NotifyDeletingShare implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long shareId;
    
    NotifyDeletingShare(FeedMgr feedMgr, long shareId) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        // Each listener gets the same id; the log line follows the call to the listener.
        callback.onDeletingShare(this.shareId);
        Log.logInfo("FeedMgr", "notifyDeletingShare broadcast end:" + this.shareId);
    }
}
