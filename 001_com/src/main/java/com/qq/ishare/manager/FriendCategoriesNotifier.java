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
    final ArrayList recommendedUsers, invitedUsers, invitingUsers;

    /**
     * 
     * @param recommendedUsers
     * @param invitedUsers
     * @param invitingUsers
     */
    FriendCategoriesNotifier(NewFriendManager manager, ArrayList recommendedUsers, ArrayList invitedUsers, ArrayList invitingUsers) {
        this.manager = manager;
        // The three lists are stored by reference in the order recommended, invited, inviting.
        this.recommendedUsers = recommendedUsers;
        this.invitedUsers = invitedUsers;
        this.invitingUsers = invitingUsers;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // They are passed in the same order, and callbacks share these list instances.
        cb.onRecommendFriendsLoaded(recommendedUsers, invitedUsers, invitingUsers);
    }
}
