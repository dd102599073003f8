/*
 * Hands a created feed's detail info to feed-creation callbacks through onFeedCreated, writing an
 * info log under the manager's tag before each callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.CreatFeedCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

class CreateFeedSuccessNotifier implements CallbackHelper.Caller<CreatFeedCallback> {
    final IShareFeedDetailInfo feedInfo;
    final CreatFeedManager manager;
    
    CreateFeedSuccessNotifier(CreatFeedManager manager, IShareFeedDetailInfo info) {
        this.manager = manager;
        this.feedInfo = info;
    }
    
    @Override
    public void call(CreatFeedCallback callback) {
        // The log comes before the dispatch, so the entry is written even if onFeedCreated throws.
        Log.logInfo(this.manager.tag, "call notifyCreateFeedSuccessed");
        callback.onFeedCreated(this.feedInfo);
    }
}
