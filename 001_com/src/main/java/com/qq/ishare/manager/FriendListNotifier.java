/*
 * Hands one stored list to a friend callback: the list held in the friends field goes to
 * onGroupsLoaded.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

import java.util.ArrayList;

/**
 * The Class FriendListNotifier.
 */
class FriendListNotifier implements CallbackHelper.Caller<FriendCallback> {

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
    FriendListNotifier(NewFriendManager manager, ArrayList friends) {
        this.manager = manager;
        // The list is stored by reference and not copied. Later changes to it are seen by
        // callbacks called afterwards.
        this.friends = friends;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // A null list is forwarded unchanged.
        cb.onGroupsLoaded(friends);
    }
}
