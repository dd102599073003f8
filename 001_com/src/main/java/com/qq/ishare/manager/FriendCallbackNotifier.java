package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * Caller that passes a code and a message to onQQGroupsFailed on each FriendCallback.
 */
class FriendCallbackNotifier implements CallbackHelper.Caller<FriendCallback> {
    final NewFriendManager newFriendManager;
    final int code;
    final String message;

    FriendCallbackNotifier(NewFriendManager m, int code, String msg) {
        newFriendManager = m;
        this.code = code;
        message = msg;
    }

    @Override
    public void call(FriendCallback listener) {
        listener.onQQGroupsFailed(code, message);
    }
    
}
