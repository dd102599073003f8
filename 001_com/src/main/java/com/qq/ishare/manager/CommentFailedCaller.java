/*
 * Adapts a failed comment to the CallbackHelper caller form: call() passes the stored feed id to
 * onAddCommentFailed on the callback it receives, then logs that id.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

class CommentFailedCaller implements CallbackHelper.Caller<FeedManagerCallback>
{
    final long feedId;
    final FeedMgr feedMgr;
    
    CommentFailedCaller(FeedMgr feedMgr, long feedId)
    {
        this.feedMgr = feedMgr;
        this.feedId = feedId;
    }
    
    @Override
    public void call(FeedManagerCallback callback) {
        callback.onAddCommentFailed(feedId);
        Log.logInfo("FeedMgr", "notifyAddCommentFaild broadcast end:" + feedId);
    }
}
