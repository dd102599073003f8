/*
 * Reports a failure through onRemoveFriendFailed, passing on the stored code and message without
 * changing them.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendErrorCodeNotifier.
 */
class FriendErrorCodeNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The code.
     */
    final int code;

    /**
     * The message.
     */
    final String message;

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * 
     * @param codes
     * @param error
     */
    FriendErrorCodeNotifier(NewFriendManager manager, int codes, String error) {
        this.manager = manager;
        // The argument named codes is stored as code.
        this.code = codes;
        // The argument named error is stored as message. A null value is kept as is.
        this.message = error;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The code comes before the message here, the same order as in the constructor.
        cb.onRemoveFriendFailed(code, message);
    }
}
