/*
 * Delivers more loaded comments for one feed: call forwards the feed id, the flag and the list
 * unchanged to onMoreCommentsLoaded and then logs the feed id.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Caller that passes a feed id, a hasMore flag and a list to onMoreCommentsLoaded.
 */
class NotifyMoreCommentsSuccess implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long feedId;
    final boolean hasMore;
    final ArrayList comments;
    
    NotifyMoreCommentsSuccess(FeedMgr feedMgr, long feedId, boolean hasMode, ArrayList comments) {
        this.feedMgr = feedMgr;
        this.feedId = feedId;
        // The hasMode argument is what becomes the flag passed as the second argument to
        // onMoreCommentsLoaded.
        this.hasMore = hasMode;
        this.comments = comments;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onMoreCommentsLoaded(this.feedId, this.hasMore, this.comments);
        Log.logInfo("FeedMgr", "notifyGetMoreCommentsSucess broadcast end:" + this.feedId);
    }
}
