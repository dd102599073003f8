package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

import java.util.ArrayList;

/**
 * The Class FriendCategoriesNotifier.
 */
class FriendCategoriesNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The lists.
     */
    final ArrayList friends, requests, groups;

    /**
     * 
     * @param friends
     * @param requests
     * @param groups
     */
    FriendCategoriesNotifier(NewFriendManager manager, ArrayList friends, ArrayList requests, ArrayList groups) {
        this.manager = manager;
        // The three lists are stored by reference in the order friends, requests, groups.
        this.friends = friends;
        this.requests = requests;
        this.groups = groups;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // They are passed in the same order, and callbacks share these list instances.
        cb.onRecommendFriendsLoaded(friends, requests, groups);
    }
}
