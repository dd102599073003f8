package com.qq.ishare.manager;

import com.qq.ishare.model.IShareNotificationInfo;

import java.util.Comparator;

/**
 * The Class NotificationTimeComparator.
 */
class NotificationTimeComparator implements Comparator {

    /**
     * The manager.
     */
    final NotificationMgr manager;

    /**
     * 
     * @param manager
     */
    NotificationTimeComparator(NotificationMgr manager) {
        this.manager = manager;
    }

    /**
     * Orders notifications newest first.
     * 
     * @param left
     * @param right
     * @return a positive value if left is older than right, a negative value
     *         if it is newer, 0 if both have the same time
     */
    public int compareNotifications(IShareNotificationInfo left, IShareNotificationInfo right) {
        // The sort is newest first: a larger time sorts earlier. Equal times return 0, so a stable
        // sort keeps their input order.
        return left.time < right.time ? 1 : (left.time > right.time ? -1 : 0);
    }

    /*
     * (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Object left, Object right) {
        // Both arguments must be IShareNotificationInfo; anything else throws ClassCastException,
        // and a null argument throws NullPointerException.
        return compareNotifications((IShareNotificationInfo) left, (IShareNotificationInfo) right);
    }
}
