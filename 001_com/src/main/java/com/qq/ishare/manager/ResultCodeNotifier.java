/*
 * Passes a single stored code to onCircleDeleted when it is applied to a friend callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class ResultCodeNotifier.
 */
class ResultCodeNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The code.
     */
    final int code;

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * 
     * @param code
     */
    ResultCodeNotifier(NewFriendManager manager, int code) {
        this.manager = manager;
        // The code is stored without range checks.
        this.code = code;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The code is the only value the callback gets.
        cb.onCircleDeleted(code);
    }
}
