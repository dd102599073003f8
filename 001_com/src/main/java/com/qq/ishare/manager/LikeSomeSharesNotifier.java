/*
 * Forwards a like-shares response to feed-manager callbacks through onLikeSharesReceived, then
 * logs a fixed FeedMgr line after each dispatch.
 */
package com.qq.ishare.manager;

import GardaNix.SCLikeSomeSharesRsp;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.utility.Log;

class LikeSomeSharesNotifier implements CallbackHelper.Caller<FeedManagerCallback> {
    final FeedMgr manager;
    final SCLikeSomeSharesRsp response;    
    
    LikeSomeSharesNotifier(FeedMgr manager, SCLikeSomeSharesRsp rsp) {
        this.manager = manager;
        this.response = rsp;
    }
    
    @Override
    public void call(FeedManagerCallback callback) {
        callback.onLikeSharesReceived(response);
        // The log follows the callback, so it is not written if onLikeSharesReceived throws.
        Log.logInfo("FeedMgr", "onGetLikeSomeShare broadcast end");  
    }
}
