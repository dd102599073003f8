package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Caller that delivers a list of comments for one share to onLocalCommentsLoaded, with the second
 * argument fixed at false.
 */
class NotifyLocalComments implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long shareId;
    final ArrayList comments;
    
    NotifyLocalComments(FeedMgr feedMgr, long shareId, ArrayList comments) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
        this.comments = comments;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        // The list is passed by reference, so every listener receives the same list object.
        callback.onLocalCommentsLoaded(shareId, false, comments);
        Log.logInfo("FeedMgr", "getLocalComments end:" + this.shareId);
    }
}
