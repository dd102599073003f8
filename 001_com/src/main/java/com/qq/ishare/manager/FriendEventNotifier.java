package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendEventNotifier.
 */
class FriendEventNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The code and sub code.
     */
    final int code, subCode;

    /**
     * The message.
     */
    final String message;

    /**
     * 
     * @param codes
     * @param subCode
     * @param message
     */
    FriendEventNotifier(NewFriendManager manager, int codes, int subCode, String message) {
        this.manager = manager;
        // The codes parameter is stored as the code; the sub code keeps its own name.
        this.code = codes;
        this.subCode = subCode;
        this.message = message;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The order is code, sub code, message, as given to the constructor.
        cb.onCircleFailed(code, subCode, message);
    }
}
