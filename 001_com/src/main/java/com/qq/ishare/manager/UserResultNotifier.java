package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class UserResultNotifier.
 */
class UserResultNotifier implements CallbackHelper.Caller<FriendCallback> {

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
     * @param message
     */
    UserResultNotifier(NewFriendManager manager, Long uid, int code, String message) {

        this.manager = manager;
        // The constructor takes the user id before the code, and call keeps that same order.
        this.userId = uid;
        this.code = code;
        this.message = message;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The values are passed unchanged; a null user id or message reaches callbacks as null.
        cb.onRequestFailed(userId, code, message);
    }
}
