/*
 * Process-wide singleton that splits notifications into an unread list guarded by lock and a read
 * list guarded by readLock. setNotifications fills both lists from a full list, takeUnreadIds
 * marks every unread item read and moves it over, and clear empties both. The accessors return
 * sizes, the most recently added unread item or copies, never the live lists. The only nested
 * locking is readLock taken inside lock in takeUnreadIds, so new code that needs both locks must
 * take them in that order.
 */
package com.qq.ishare.cache;

import com.qq.ishare.manager.db.NotificationLocalDataOp;

import java.util.ArrayList;

public class NotificationCacheDataOp extends BaseCacheData
{

    private static final NotificationCacheDataOp instance = new NotificationCacheDataOp();
    /**
     * True once setNotifications has run, and false again after clear; it is read and written
     * outside both locks.
     */
    private boolean loaded;
    private Object lock;
    private Object readLock;
    private ArrayList<NotificationLocalDataOp.IShareNotification> notifications;
    private ArrayList<NotificationLocalDataOp.IShareNotification> readNotifications;

    private NotificationCacheDataOp()
    {
        loaded = false;
        lock = null;
        notifications = null;
        lock = new Object();
        readLock = new Object();
        notifications = new ArrayList<NotificationLocalDataOp.IShareNotification>();
        readNotifications = new ArrayList<NotificationLocalDataOp.IShareNotification>();
    }

    public static NotificationCacheDataOp getInstance()
    {
        return instance;
    }

    public void add(NotificationLocalDataOp.IShareNotification notification)
    {
        synchronized (lock)
        {
            notifications.add(notification);
        }
    }

    /**
     * Searches only the unread list, so an id already moved to the read list gives false.
     */
    public boolean containsId(long notificationId)
    {
        synchronized (lock)
        {
            for (int i = 0; i < notifications.size(); i++)
            {
                if (notificationId == notifications.get(i).notificationId)
                {
                    return true;
                }
            }

        }
        return false;
    }

    public void clear()
    {
        synchronized (lock)
        {
            notifications.clear();
        }
        loaded = false;
        synchronized (readLock)
        {
            readNotifications.clear();
        }
    }

    public int getUnreadCount()
    {
        synchronized (lock)
        {
            return notifications.size();
        }
    }

    public NotificationLocalDataOp.IShareNotification getLatest()
    {
        synchronized (lock)
        {
            // Items are appended in arrival order, so the last one is the most recently added
            // unread notification; the method returns null when none are unread.
            if (notifications.size() > 0)
            {
                return notifications.get(notifications.size() - 1);
            }
        }
        return null;
    }

    /**
     * Example: unread ids 5 (type 1) and 6 (type 2) give [5, 6]; both are flagged read, only 6
     * joins the read list, and the unread list ends empty.
     */
    public ArrayList<Long> takeUnreadIds()
    {
        ArrayList<Long> result = new ArrayList<Long>();
        synchronized (lock)
        {
            for (int i = 0; i < notifications.size(); i++)
            {
                NotificationLocalDataOp.IShareNotification noti = notifications.get(i);
                result.add(Long.valueOf(noti.notificationId));
                noti.isRead = true;
                // Type 1 notifications are dropped from the cache here instead of being kept as
                // read.
                if (noti.type != 1)
                {
                    synchronized (readLock)
                    {
                        readNotifications.add(noti);
                    }
                }
            }

            // Cleared only after the loop and while lock is still held, so no add can slip in
            // between reading the ids and clearing the list.
            notifications.clear();
        }
        return result;
    }

    public ArrayList<NotificationLocalDataOp.IShareNotification> getUnread()
    {
        synchronized (lock)
        {
            ArrayList<NotificationLocalDataOp.IShareNotification> obj = new ArrayList<NotificationLocalDataOp.IShareNotification>();
            obj.addAll(notifications);
            return obj;
        }
    }

    public ArrayList<NotificationLocalDataOp.IShareNotification> getRead()
    {
        synchronized (readLock)
        {
            ArrayList<NotificationLocalDataOp.IShareNotification> obj = new ArrayList<NotificationLocalDataOp.IShareNotification>();
            obj.addAll(readNotifications);
            return obj;
        }
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void setNotifications(ArrayList<NotificationLocalDataOp.IShareNotification> notifications)
    {
        loaded = true;
        synchronized (lock)
        {
            this.notifications.clear();
        }
        synchronized (readLock)
        {
            this.readNotifications.clear();
        }
        // A null list leaves both lists empty.
        if (notifications != null)
        {
            for (int i = 0; i < notifications.size(); i++)
            {
                NotificationLocalDataOp.IShareNotification noti = notifications.get(i);
                // Example: [a read, b unread, c read] leaves the read list as [a, c] and the
                // unread list as [b], keeping the order within each.
                if (noti.isRead)
                {
                    synchronized (readLock)
                    {
                        readNotifications.add(noti);
                    }
                    continue;
                }
                synchronized (lock)
                {
                    this.notifications.add(noti);
                }
            }

        }
    }
}
