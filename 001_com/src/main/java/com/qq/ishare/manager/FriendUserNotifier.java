package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;

/**
 * The Class FriendUserNotifier.
 */
class FriendUserNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The sub code.
     */
    final int subCode;

    /**
     * The code.
     */
    final int code;

    /**
     * The user.
     */
    final IShareUserInfo user;

    /**
     * 
     * @param codes
     * @param reason
     * @param user
     */
    FriendUserNotifier(NewFriendManager manager, int codes, int reason, IShareUserInfo user) {
        this.manager = manager;
        // The reason parameter is stored as the sub code, which is passed second to the callback.
        this.code = codes;
        this.subCode = reason;
        this.user = user;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // The same user object goes to every callback, so a change one callback makes is seen by
        // the next.
        cb.onFriendInvited(code, subCode, user);
    }
}
