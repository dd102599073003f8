package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class UserErrorNotifier.
 */
class UserErrorNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The code.
     */
    final int code;

    /**
     * The userId.
     */
    final Long userId;

    /**
     * The message.
     */
    final String message;

    /**
     * 
     * @param uid
     * @param code
     * @param error
     */
    UserErrorNotifier(NewFriendManager manager, Long uid, int code, String error) {
        this.manager = manager;
        // The error parameter is stored as the message.
        this.userId = uid;
        this.code = code;
        this.message = error;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The argument order is user id, code, message, with no check for null values.
        cb.onRequestFailed(userId, code, message);
    }
}
