package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Caller that passes a share id together with two lists, readers and likers, to
 * onFeedReadersLoaded.
 */
class NotifyFeedReadersSuccess implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final ArrayList readers;
    final ArrayList likers;
    final long shareId;
    
    NotifyFeedReadersSuccess(FeedMgr feedMgr, long shareId, ArrayList readers, ArrayList likers) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
        this.readers = readers;
        this.likers = likers;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        // Both lists are handed over as given, in the order readers then likers, and the same
        // objects go to every listener.
        callback.onFeedReadersLoaded(this.shareId, this.readers, this.likers);
        Log.logInfo("FeedMgr", "notifyGetFeedReadersSucess broadcast end:" + this.shareId);
    }
}
