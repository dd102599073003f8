/*
 * Delivers an int and a list to onSeekUsersLoaded for each friend callback it is applied to.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

import java.util.ArrayList;

/**
 * The Class FriendCountNotifier.
 */
class FriendCountNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The list.
     */
    final ArrayList list;

    /**
     * The type.
     */
    final int type;

    /**
     * 
     * @param codes
     * @param list
     */
    FriendCountNotifier(NewFriendManager manager, int codes, ArrayList list) {
        this.manager = manager;
        // The argument named codes is stored as type. It is the first value onSeekUsersLoaded
        // receives.
        this.type = codes;
        // The list is kept by reference, so changes made to it after construction show up in what
        // later callbacks get.
        this.list = list;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The type comes first, then the list. A null list is passed on as is.
        cb.onSeekUsersLoaded(type, list);
    }
}
