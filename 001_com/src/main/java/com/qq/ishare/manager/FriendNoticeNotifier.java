/*
 * Forwards a failure code and text to onRecommendFriendsFailed when it is applied to a friend
 * callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;

/**
 * The Class FriendNoticeNotifier.
 */
class FriendNoticeNotifier implements CallbackHelper.Caller<FriendCallback> {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * The text.
     */
    final String text;

    /**
     * The code.
     */
    final int code;

    /**
     * 
     * @param codes
     * @param message
     */
    FriendNoticeNotifier(NewFriendManager manager, int codes, String message) {
        this.manager = manager;
        // The argument named codes is stored as code and passed first.
        this.code = codes;
        // The argument named message is stored in the text field and may be null.
        this.text = message;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(FriendCallback cb) {
        // Both values come straight from the constructor, unchecked.
        cb.onRecommendFriendsFailed(code, text);
    }
}
