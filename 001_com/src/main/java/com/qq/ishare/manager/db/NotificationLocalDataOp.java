/*
 * Keeps the signed-in account's notifications in a local SQLite table named after the account
 * uuid, through the singleton returned by getInstance. getInstance calls refreshTable first, so
 * the table for the current account exists before any read or write. saveNotification inserts or
 * updates by notification id, markRead either deletes or flags a stored row, and
 * getAllNotifications and readNotification turn rows back into IShareNotification objects. The
 * sender is stored as a Jce-encoded BLOB and decoded on read. Every public data method is
 * synchronized on the one instance, so calls from different threads run one at a time.
 */
package com.qq.ishare.manager.db;

import GardaNix.UserIdInfo;

import android.content.ContentValues;
import android.database.Cursor;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

public class NotificationLocalDataOp extends SQLiteBaseOp {
    /**
     * Built when the class loads; the base constructor ignores the name and creates the table for
     * whatever uuid the account manager reports at that moment.
     */
    private static final NotificationLocalDataOp instance = new NotificationLocalDataOp("");
    /**
     * Order must match readNotification, which reads columns by index 1 to 7.
     */
    private String[] columns = { "_id", "_notification_id","_is_readed","_type","_detail","_sender","_create_time","_reply_id" };
    public static NotificationLocalDataOp getInstance() {
        // Runs on every call, so a switch of account is picked up before the caller touches the
        // table.
        instance.refreshTable();
        return instance;
    }

    /**
     * Non-static inner class, so each instance is tied to the outer op object; the constructor
     * does not set replyId, which therefore starts at 0.
     */
    public class IShareNotification {
        public long notificationId;
        public boolean isRead;
        public int type;
        public String detail;
        public UserIdInfo sender;
        public long createTime;
        public long replyId; // a comment notice's share
        public IShareNotification() {
            notificationId = 0;
            isRead = false;
            type = -1;
            detail = "";
            sender = null;
            createTime = 0;
        }
    }
    
    protected NotificationLocalDataOp(String name) {
        super(name); 
    }
    
    /**
     * Only builds the object and writes nothing until saveNotification is called; replyId stays 0.
     */
    public IShareNotification createNotification(int type, String detail, UserIdInfo sender, long notificationId, long createTime) {
        IShareNotification notification = new IShareNotification();
        notification.notificationId = notificationId;
        notification.isRead = false;
        notification.type = type;
        notification.detail = detail;
        notification.sender = sender;
        notification.createTime = createTime;
        return notification;
    }
    /**
     * Upserts keyed on _notification_id: if id 42 is already stored, that row is updated in place;
     * otherwise _notification_id is added to the values and a new row is inserted. A null argument
     * logs a warning and returns false.
     */
    public synchronized boolean saveNotification(IShareNotification notification) {
        boolean isSuccess = false;
        if (notification == null) {
            Log.logWarn("NotificationLocalDataOp", "insert database failure(data error)-" + getTableName());
        } else {
            
            ContentValues values = new ContentValues();
            values.put("_is_readed", (notification.isRead ? 1 : 0));
            values.put("_type", notification.type);
            values.put("_detail", notification.detail);
            values.put("_sender", JceUtil.encodeJceStruct(notification.sender));
            values.put("_create_time", notification.createTime);
            values.put("_reply_id", notification.replyId);

            String whereClause = "_notification_id = " + notification.notificationId;
            if (exists(whereClause)) {
                /** 更新 **/
                isSuccess = updateRows(values, whereClause);
            } else {
                // Added only on insert, since an update already matches the row by this id.
                values.put("_notification_id", notification.notificationId);
                /** 插入 **/
                isSuccess = insertRow("_id", values);
            }
            
        }
        return isSuccess;
    }
    public synchronized void markRead(long notificationId) {
        Cursor cursor = null;
        try {
            String whereClause = "_notification_id = " + notificationId ;
            // query returns null when no row matches, which makes the method do nothing; otherwise
            // the cursor already sits on the first matching row.
            cursor = query(whereClause, null);           
            if (cursor != null) {
                IShareNotification notification = readNotification(cursor);
                // Notifications of type 1 are removed instead of being kept as read.
                if (notification.type == 1) {
                    deleteNotification(notificationId);
                } else {
                    notification.isRead = true;
                    // saveNotification takes the same monitor this thread already holds, which
                    // Java permits because monitors are reentrant.
                    saveNotification(notification);
                }
            }     
        } catch (Throwable ex) {

        }  finally {
            if (cursor != null)
                cursor.close();
        }
    }
    public synchronized boolean deleteNotification(long notificationId) {
        final String whereClause = "_notification_id = " + notificationId;
        return deleteRows(whereClause);
    }
    /**
     * Returns null rather than an empty list when the table has no rows, because query gives null
     * then, and also when reading fails; otherwise rows come back in the database's default order.
     */
    public synchronized ArrayList<IShareNotification> getAllNotifications() {
        Cursor cursor = null;
        ArrayList<IShareNotification> notifications = null;
        try {
            cursor = query(null, null);
            if (cursor != null) {
                notifications = new ArrayList<IShareNotification>();
                notifications.clear();
                
                // query has already moved to the first row, so moving there again is harmless.
                cursor.moveToFirst(); 
                while (!cursor.isAfterLast()) { 
                    IShareNotification notification = readNotification(cursor);
                    notifications.add(notification);
                    cursor.moveToNext(); 
                } 
            }          
        } catch (Throwable ex) {
            notifications = null;
        }  finally {
            if (cursor != null)
                cursor.close();
        }
        return notifications;
        
    }
    @Override
    protected String getTableName() {
        // For uuid 12345 this yields notification_list_12345, so each account gets its own table.
        return "notification_list_" + IShareApplication.getInstance().getAccountManager().getUuid();
    }

    @Override
    protected String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " " + "(" + "_id"
                + " INTEGER PRIMARY KEY," + "_notification_id LONG,"
                + "_is_readed INTEGER," + "_type INTEGER," + "_detail TEXT," + "_sender BLOB,"
                + "_create_time LONG," + "_reply_id LONG" + ")";
    }

    @Override
    protected String[] getColumns() {
        return columns;
    }
    /**
     * Reads whatever row the cursor points to and leaves the cursor where it is; sender is always
     * a fresh UserIdInfo filled from the BLOB.
     */
    private IShareNotification readNotification(Cursor cursor) {
        IShareNotification notification = new IShareNotification();
        notification.notificationId = cursor.getLong(1);
        notification.isRead = cursor.getInt(2) > 0;
        notification.type = cursor.getInt(3);
        notification.detail = cursor.getString(4);
        
        notification.sender = new UserIdInfo();
        byte[] _sender = cursor.getBlob(5);
        JceUtil.decodeJceStruct(notification.sender, _sender);
        
        notification.createTime = cursor.getLong(6);
        notification.replyId = cursor.getLong(7);
        return notification;
    }
}
