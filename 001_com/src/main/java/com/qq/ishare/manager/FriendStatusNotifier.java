package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendStatusNotifier.
 */
class FriendStatusNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The sub code.
     */
    final int subCode;

    /**
     * The code.
     */
    final int code;

    /**
     * The manager.
     */
    final NewFriendManager manager;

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
    FriendStatusNotifier(NewFriendManager manager, int codes, int reason, String error) {
        this.manager = manager;
        this.code = codes;
        // The reason parameter becomes the sub code, and error becomes the message.
        this.subCode = reason;
        this.message = error;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // These values are passed unchanged, with no check on their range or on null.
        cb.onCircleChangeFailed(code, subCode, message);
    }
}
