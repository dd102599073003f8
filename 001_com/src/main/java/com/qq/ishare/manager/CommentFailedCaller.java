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
        callback.onAddCommentFailed(commentId);
        Log.logInfo("FeedMgr", "notifyAddCommentFaild broadcast end:" + commentId);
    }
}
