/*
 * Carries a failed feed's id, error code and prompt to feed-creation callbacks through
 * onCreateError, writing an info log under the manager's tag before each dispatch.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.CreatFeedCallback;
import com.qq.ishare.utility.Log;

class CreateFeedFailedNotifier implements CallbackHelper.Caller<CreatFeedCallback> {
    /**
     * A boxed Long, so a null id given to the constructor is passed as is to onCreateError.
     */
    final Long feedId;
    final int errorCode;
    final String errorPrompt;
    final CreatFeedManager manager;
    
    CreateFeedFailedNotifier(CreatFeedManager manager, Long lFeedId, int nErrcode, String sErrorPrompt) {
        this.manager = manager;
        this.feedId = lFeedId;
        this.errorCode = nErrcode;
        this.errorPrompt = sErrorPrompt;
    }
    
    @Override
    public void call(CreatFeedCallback callback) {
        Log.logInfo(this.manager.tag, "call notifyCreatFeedFailed");
        callback.onCreateError(this.feedId, this.errorCode, this.errorPrompt);
    }
}
