/*
 * Bundles six lists and, in call, forwards them together to onMultiFriendsLoaded. Each list is
 * kept as given, by reference, and is not checked for null.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

import java.util.ArrayList;

/**
 * The Class FriendListsNotifier.
 */
class FriendListsNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The friend lists.
     */
    final ArrayList pending, friends, groups, blacklist, recommendations, contacts;

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * 
     * @param pending
     * @param friends
     * @param groups
     * @param blacklist
     * @param recommendations
     * @param contacts 
     */
    FriendListsNotifier(NewFriendManager manager, ArrayList pending, ArrayList friends, ArrayList groups, ArrayList blacklist, ArrayList recommendations, ArrayList contacts) {
        this.manager = manager;
        // The field order matches both the constructor and the callback: pending, friends, groups,
        // blacklist, recommendations, contacts. All six are raw ArrayList, so swapping two
        // arguments would still compile but would deliver the wrong lists.
        this.pending = pending;
        this.friends = friends;
        this.groups = groups;
        this.blacklist = blacklist;
        this.recommendations = recommendations;
        this.contacts = contacts;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // All six lists go out in one call, so a callback receives them as one set rather than as
        // separate events.
        cb.onMultiFriendsLoaded(pending, friends, groups, blacklist, recommendations, contacts);
    }
}
