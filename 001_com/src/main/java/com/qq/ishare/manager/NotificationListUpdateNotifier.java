/*
 * Delivers a stored list of notifications to onNewNotificationsLoaded when it is applied to a
 * notification callback.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.NotificationCallback;

import java.util.ArrayList;

/**
 * The Class NotificationListUpdateNotifier.
 */
class NotificationListUpdateNotifier implements CallbackHelper.Caller<NotificationCallback> {

    /**
     * The manager.
     */
    final NotificationMgr manager;

    /**
     * The notifications.
     */
    final ArrayList notifications;

    /**
     * 
     * @param manager
     * @param notifies
     */
    NotificationListUpdateNotifier(NotificationMgr manager, ArrayList notifies) {
        this.manager = manager;
        // The list is kept by reference, so changes after construction show up in what callbacks
        // receive.
        this.notifications = notifies;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(NotificationCallback cb) {
        // The same list instance goes to every callback this notifier is applied to, and it may be
        // null.
        cb.onNewNotificationsLoaded(notifications);
    }
}
