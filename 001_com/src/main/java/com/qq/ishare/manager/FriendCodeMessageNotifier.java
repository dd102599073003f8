/*
 * Forwards a failure code and a message to onCircleListFailed when it is applied to a friend
 * callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendCodeMessageNotifier.
 */
class FriendCodeMessageNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The message.
     */
    final String message;

    /**
     * The code.
     */
    final int code;

    /**
     * 
     * @param codes
     * @param message
     */
    FriendCodeMessageNotifier(NewFriendManager manager, int codes, String message) {
        this.manager = manager;
        // The constructor argument named codes becomes the code field. That value is passed first
        // in call.
        this.code = codes;
        // The message is stored as given and may be null.
        this.message = message;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The code and message reach the callback in the same order as in the constructor,
        // unchecked.
        cb.onCircleListFailed(code, message);
    }
}
