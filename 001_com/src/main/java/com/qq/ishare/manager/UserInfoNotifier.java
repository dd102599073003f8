/*
 * Passes one stored user to onUserStateLoaded when it is applied to a friend callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;

/**
 * The Class UserInfoNotifier.
 */
class UserInfoNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The user.
     */
    final IShareUserInfo user;

    /**
     * 
     * @param user
     */
    UserInfoNotifier(NewFriendManager manager, IShareUserInfo user) {
        this.manager = manager;
        // The user object is kept by reference and may be null. Changes to it after construction
        // reach later callbacks.
        this.user = user;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The same user instance goes to every callback this notifier is applied to.
        cb.onUserStateLoaded(user);
    }
}
