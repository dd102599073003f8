/*
 * Hands one stored list to onSameFriendsLoaded when it is applied to a friend callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

import java.util.ArrayList;

/**
 * The Class FriendListRefreshNotifier.
 */
class FriendListRefreshNotifier implements CallbackHelper.Caller<FriendCallback> {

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
    FriendListRefreshNotifier(NewFriendManager manager, ArrayList friends) {
        this.manager = manager;
        // The list is kept by reference. Changes made after construction reach any later callback.
        this.friends = friends;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The same list instance goes to each callback this notifier is applied to, and it may be
        // null.
        cb.onSameFriendsLoaded(friends);
    }
}
