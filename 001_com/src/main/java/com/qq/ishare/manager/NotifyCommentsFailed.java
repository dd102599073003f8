/*
 * Reports a failed comment fetch for one feed: the error type fixed at construction decides which
 * of the two failure callbacks each listener receives, and the feed id goes with it.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

class NotifyCommentsFailed implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final int errorType;
    final long feedId;
    
    NotifyCommentsFailed(FeedMgr feedMgr, int errorType, long feedId) {
        this.feedMgr = feedMgr;
        this.errorType = errorType;
        this.feedId = feedId;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        // 0 leads to onGetNewCommentsFailed and 1 leads to onGetMoreCommentsFailed; any other value
        // calls neither but is still logged.
        if(this.errorType == 0) {
            callback.onGetNewCommentsFailed(this.feedId);
        } else if(this.errorType == 1) {
            callback.onGetMoreCommentsFailed(this.feedId);
        }
        // The log runs after the branch for every error type; for feedId 42 and errorType 1 the
        // line ends with "42,1".
        Log.logInfo("FeedMgr", "notifyGetCommentsFaild broadcast end:" + this.feedId + "," + this.errorType);
    }
}
