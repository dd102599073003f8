/*
 * Passes one stored list to onCirclesLoaded when it is applied to a friend callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

import java.util.ArrayList;

/**
 * The Class FriendRequestsNotifier.
 */
class FriendRequestsNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The requests.
     */
    final ArrayList requests;

    /**
     * 
     * @param friends
     */
    FriendRequestsNotifier(NewFriendManager manager, ArrayList friends) {
        this.manager = manager;
        // The argument named friends is stored in requests, by reference. Later changes to the
        // list are seen by callbacks.
        this.requests = friends;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // This is the only use of the list. A null list is forwarded unchanged.
        cb.onCirclesLoaded(requests);
    }
}
