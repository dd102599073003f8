package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

/**
 * Dispatches the new or the more personal-feeds failure, chosen by type.
 */
class PersonalFeedsFailedNotifier implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr manager;
    final int type;    
    final long userId;    

    PersonalFeedsFailedNotifier(FeedMgr manager, int nType, long userId) {
        this.manager = manager;
        this.type = nType;
        this.userId = userId;
    }

    @Override
    public void call(FeedManagerCallback callback) {
        // Type 0 calls onGetNewPersonalFeedsFailed and type 1 calls onGetMorePersonalFeedsFailed;
        // for any other type only the log line runs.
        if (0 == this.type) {
            callback.onGetNewPersonalFeedsFailed(this.userId);
        } else if (1 == this.type) {
            callback.onGetMorePersonalFeedsFailed(this.userId);
        }

        Log.logInfo("FeedMgr", "notifyGetPersonalFeedsFaild broadcast end:"+this.userId + "," + this.type);        

    }
}
