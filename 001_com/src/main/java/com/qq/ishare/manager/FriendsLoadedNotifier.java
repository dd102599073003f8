/*
 * Hands one stored list to onFriendRemoved when it is applied to a friend callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

import java.util.ArrayList;

/**
 * The Class FriendsLoadedNotifier.
 */
class FriendsLoadedNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The friends.
     */
    final ArrayList friends;

    /**
     * 
     * @param friends
     */
    FriendsLoadedNotifier(NewFriendManager manager, ArrayList friends) {
        this.manager = manager;
        // The list is kept by reference and not copied. Changes after construction reach later
        // callbacks.
        this.friends = friends;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The same list instance goes to every callback this notifier is applied to.
        cb.onFriendRemoved(friends);
    }
}
