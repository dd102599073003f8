package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendUpdateNotifier.
 */
class FriendUpdateNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The user id.
     */
    final Long userId;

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
     * @param manager
     * @param userId
     * @param error
     * @param message
     */
    FriendUpdateNotifier(NewFriendManager manager, Long userId, int error, String message) {
        this.manager = manager;
        // The user id is a boxed Long, so it may be null, and it reaches callbacks unchanged.
        this.userId = userId;
        this.code = error;
        this.message = message;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The argument order is user id, code, message; the constructor's error parameter is what
        // arrives as the code.
        cb.onSameFriendsFailed(userId, code, message);
    }
}
