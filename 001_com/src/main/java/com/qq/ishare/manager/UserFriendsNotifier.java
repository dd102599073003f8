package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

import java.util.ArrayList;

/**
 * The Class UserFriendsNotifier.
 */
class UserFriendsNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The user id.
     */
    final Long userId;

    /**
     * The friends.
     */
    final ArrayList friends;

    /**
     * 
     * @param uid
     * @param list
     */
    UserFriendsNotifier(NewFriendManager manager, Long uid, ArrayList list) {
        this.manager = manager;
        // The user id is a boxed Long and may be null.
        this.userId = uid;
        // The list is held by reference, not copied.
        this.friends = list;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // Every callback receives the same user id and list objects.
        cb.onFriendListLoaded(userId, friends);
    }
}
