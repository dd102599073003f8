package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendResultNotifier.
 */
class FriendResultNotifier implements CallbackHelper.Caller<FriendCallback> {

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
    FriendResultNotifier(NewFriendManager manager, int codes, int reason, String error) {
        this.manager = manager;
        // The first int argument becomes the code and the second becomes the sub code; swapping
        // them at the call site goes unnoticed by the compiler.
        this.code = codes;
        this.subCode = reason;
        this.message = error;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The code, sub code and message are passed on unchanged; a null message reaches the
        // callback as null.
        cb.onSeekUsersFailed(code, subCode, message);
    }
}
