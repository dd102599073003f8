/*
 * Delivers a list of notifications to onLocalNotificationsLoaded. LocalNotificationLoader creates
 * this notifier, passing itself as the loader.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.NotificationCallback;

import java.util.ArrayList;

/**
 * The Class NotificationListNotifier.
 */
class NotificationListNotifier implements CallbackHelper.Caller<NotificationCallback> {

    /**
     * The notifications.
     */
    final ArrayList notifications;

    /**
     * The loader.
     */
    final LocalNotificationLoader loader;

    /**
     * 
     * @param loader
     * @param notifies
     */
    NotificationListNotifier(LocalNotificationLoader loader, ArrayList notifies) {
        this.loader = loader;
        // The list is kept by reference. On the path through LocalNotificationLoader, size() has
        // already been called on it, so it is non-null there.
        this.notifications = notifies;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(NotificationCallback cb) {
        // Only the list reaches the callback. The loader reference is kept but not passed on.
        cb.onLocalNotificationsLoaded(notifications);
    }
}
