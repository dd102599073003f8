/*
 * Reports a failed home feed load; unlike NotifyCommentsFailed it carries no feed id, only the
 * error type that picks between the new and more failure callbacks.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

class NotifyHomeFeedsFailed implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final int errorType;
    
    NotifyHomeFeedsFailed(FeedMgr feedMgr, int errorType) {
        this.feedMgr = feedMgr;
        this.errorType = errorType;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        // 0 leads to onGetNewHomeFeedsFailed and 1 leads to onGetMoreHomeFeedsFailed; any other
        // value calls neither and is only logged.
        if (this.errorType == 0) {
            callback.onGetNewHomeFeedsFailed();
        } else if (this.errorType == 1) {
            callback.onGetMoreHomeFeedsFailed();
        }
        
        // The log line is written for every error type, so with errorType 5 it is the only effect,
        // ending in "5".
        Log.logInfo("FeedMgr", "notifyGetHomeFeedsFaild broadcast end：" + this.errorType);
    }
}
