package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

class CommentFailedCaller implements CallbackHelper.Caller<FeedManagerCallback>
{
    final long commentId;
    final FeedMgr feedMgr;
    
    CommentFailedCaller(FeedMgr feedMgr, long commentId)
    {
        this.feedMgr = feedMgr;
        this.commentId = commentId;
    }
    
    @Override
    public void call(FeedManagerCallback callback) {
        // A comment failure is reported through onFeedHidden, carrying the comment id.
        callback.onFeedHidden(commentId);
        Log.logInfo("FeedMgr", "notifyAddCommentFaild broadcast end:" + commentId);
    }
}
