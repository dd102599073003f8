/*
 * Carries one circle to a friend callback. It implements CallbackHelper.Caller, so a dispatcher
 * can apply it to callbacks, and its call does nothing but forward the stored circle.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;

/**
 * The Class CircleDetailNotifier.
 */
class CircleDetailNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The circle.
     */
    final IShareCircleInfo circle;

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * 
     * @param circle
     */
    CircleDetailNotifier(NewFriendManager manager, IShareCircleInfo circle) {
        // The manager is stored as given. Nothing here checks it for null.
        this.manager = manager;
        this.circle = circle;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The circle object passed to the constructor reaches onCircleLoaded unchanged and may be
        // null.
        cb.onCircleLoaded(circle);
    }
}
