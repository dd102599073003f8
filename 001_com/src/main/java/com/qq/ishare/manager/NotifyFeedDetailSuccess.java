/*
 * Delivers a loaded feed detail to listeners: call passes the share id and the
 * IShareFeedDetailInfo given at construction to onFeedDetail, handing the same detail object to
 * every listener, then logs the share id.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

class NotifyFeedDetailSuccess implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr feedMgr;
    final long shareId;
    final IShareFeedDetailInfo detail;
    
    NotifyFeedDetailSuccess(FeedMgr feedMgr, long shareId, IShareFeedDetailInfo detail) {
        this.feedMgr = feedMgr;
        this.shareId = shareId;
        this.detail = detail;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        callback.onFeedDetail(this.shareId, this.detail);
        Log.logInfo("FeedMgr", "notifyGetFeedDetailSucess broadcast end:" + this.shareId);
    }
}
