/*
 * Loads the local notification list on a separate thread. run builds the list through the manager,
 * asks the manager for new notifications, and then dispatches the local list to the manager's
 * callbacks through a NotificationListNotifier.
 */
package com.qq.ishare.manager;

import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * The Class LocalNotificationLoader.
 */
class LocalNotificationLoader extends Thread {

    /**
     * The manager.
     */
    final NotificationMgr manager;

    /**
     * 
     * @param manager
     */
    LocalNotificationLoader(NotificationMgr manager) {
        this.manager = manager;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {

        Log.logInfo("NotificationMgr", "notifyGetLocalNotificationListSucess start");
        ArrayList notifies = manager.buildNotificationList();
        // Calling notifies.size() here means a null result from buildNotificationList would throw
        // before anything is requested or dispatched.
        Log.logInfo("NotificationMgr", "notifyGetLocalNotificationListSucess end:" + notifies.size());

        // The request for new notifications is issued before the local list is dispatched.
        manager.requestNewNotificationList();

        // The loader passes itself in, so the notifier keeps a reference back to this thread
        // object.
        manager.callbacks.dispatch(new NotificationListNotifier(this, notifies));
    }
}
