/*
 * Adapts an added comment to the CallbackHelper caller form: call() hands the stored
 * IShareCommentInfo to onCommentAdded on the callback it receives and writes a log line after that
 * callback returns.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.utility.Log;

class CommentSuccessCaller implements CallbackHelper.Caller<FeedManagerCallback>
{
    final IShareCommentInfo commentInfo;
    final FeedMgr feedMgr;
    
    CommentSuccessCaller(FeedMgr feedMgr, IShareCommentInfo commentInfo)
    {
        this.feedMgr = feedMgr;
        this.commentInfo = commentInfo;
    }
    @Override
    public void call(FeedManagerCallback callback) {
        
        callback.onCommentAdded(commentInfo);
        Log.logInfo("FeedMgr", "notifyAddCommentSucess broadcast end");
    }
}
