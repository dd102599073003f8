package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendErrorNotifier.
 */
class FriendErrorNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The code and sub code.
     */
    final int code, subCode;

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
     * @param subCode
     * @param error
     */
    FriendErrorNotifier(NewFriendManager manager, int codes, int subCode, String error) {
        this.manager = manager;
        // The code and sub code are both ints, so the order of arguments at the call site is the
        // only thing keeping them apart.
        this.code = codes;
        this.subCode = subCode;
        this.message = error;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The values are handed on as given, with no check for a null message or a zero code.
        cb.onInviteFriendFailed(code, subCode, message);
    }
}
