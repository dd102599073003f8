/*
 * Passes a temporary feed's detail info to feed-creation callbacks through onFeedUpdated, not
 * onFeedCreated, after logging under the manager's tag.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.CreatFeedCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

class CreateTempFeedNotifier implements CallbackHelper.Caller<CreatFeedCallback> {
    /**
     * The same info object goes to every callback, so a change one callback makes is seen by the
     * rest.
     */
    final IShareFeedDetailInfo feedInfo;
    final CreatFeedManager manager;
    
    CreateTempFeedNotifier(CreatFeedManager manager, IShareFeedDetailInfo info) {
        this.manager = manager;
        this.feedInfo = info;
    }
    
    @Override
    public void call(CreatFeedCallback callback) {
        Log.logInfo(this.manager.tag, "call notifyCreateTempFeed");
        callback.onFeedUpdated(this.feedInfo);
    }
}
