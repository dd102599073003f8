/*
 * Maps a numeric code to one of two notification failure callbacks, then logs that the step has
 * ended.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.NotificationCallback;
import com.qq.ishare.utility.Log;

/**
 * The Class NotificationListErrorNotifier.
 */
class NotificationListErrorNotifier implements CallbackHelper.Caller<NotificationCallback> {

    /**
     * The manager.
     */
    final NotificationMgr manager;

    /**
     * The code.
     */
    final int code;

    /**
     * 
     * @param manager
     * @param codes
     */
    NotificationListErrorNotifier(NotificationMgr manager, int codes) {
        this.manager = manager;
        this.code = codes;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(NotificationCallback cb) {

        // Only 0 and 1 are handled: 0 calls onNewNotificationsFailed and 1 calls
        // onLocalNotificationsFailed. Any other value, such as 2 or -1, calls neither.
        if (code == 0) {
            cb.onNewNotificationsFailed();
        } else if (code == 1) {
            cb.onLocalNotificationsFailed();
        }

        // The log line is written for every code, including codes that triggered no callback.
        Log.logInfo("NotificationMgr", "notifyGetNotificationListError end");
    }
}
