/*
 * Pairs a result code with a circle and, in call, passes both to onCircleChanged. The two values
 * are final, so every callback this notifier is applied to receives the same pair.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;

/**
 * The Class CircleInfoNotifier.
 */
class CircleInfoNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The circle.
     */
    final IShareCircleInfo circle;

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
     * @param circle
     */
    CircleInfoNotifier(NewFriendManager manager, int code, IShareCircleInfo circle) {
        this.manager = manager;
        this.code = code;
        // The circle is kept by reference, so changes made to that object after construction are
        // seen by callbacks called later.
        this.circle = circle;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The code goes first and the circle second. Neither is checked for range or null.
        cb.onCircleChanged(code, circle);
    }
}
