package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendFailureNotifier.
 */
class FriendFailureNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The sub code.
     */
    final int subCode;

    /**
     * The code.
     */
    final int code;

    /**
     * The message.
     */
    final String message;

    /**
     * 
     * @param codes
     * @param reason
     * @param error
     */
    FriendFailureNotifier(NewFriendManager manager, int codes, int reason, String error) {
        this.manager = manager;
        // The reason parameter is stored as the sub code, which is passed second.
        this.code = codes;
        this.subCode = reason;
        // The error text becomes the message and may be null.
        this.message = error;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The order is code, sub code, message, the same as the constructor's int order.
        cb.onDeleteCircleFailed(code, subCode, message);
    }
}
