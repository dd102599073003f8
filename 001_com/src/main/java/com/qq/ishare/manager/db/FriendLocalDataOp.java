/*
 * Caches the current account's friends as Jce-encoded UserIdInfo blobs keyed by their uuid.
 * getInstance refreshes the per-account table first. save replaces the blob for a known uuid or
 * inserts a new row. getAll decodes every row back into a list.
 */
package com.qq.ishare.manager.db;

import GardaNix.UserIdInfo;

import android.content.ContentValues;
import android.database.Cursor;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * 朋友关系本地数据库存储操作
 */
public class FriendLocalDataOp extends SQLiteBaseOp {

    private static final FriendLocalDataOp instance = new FriendLocalDataOp("");
    /**
     * getAll reads _data at index 2.
     */
    private String[] columns = { "_id", "_useridinfo_uuid", "_data" };

    /**
     * 构造方法
     */
    protected FriendLocalDataOp(String userId) {
        super(userId);
    }

    /**
     * 获取实例单例对象
     */
    public static FriendLocalDataOp getInstance() {
        // Called on each request, since the table name follows the current account.
        instance.refreshTable();
        return instance;
    }

    /**
     * 保存数据
     */
    public synchronized boolean save(UserIdInfo data) {
        boolean result = false;
        // A uuid of zero or less is refused with a warning, and nothing is written.
        if (data == null || data.uuid <= 0) {
            Log.logWarn("FriendLocalDataOp", "insert database failure(data error)-" + getTableName());
        } else {
            ContentValues values = new ContentValues();
            // For an existing uuid only the blob is replaced, so the row keeps its _id.
            values.put("_data", JceUtil.encodeJceStruct(data));

            String where = "_useridinfo_uuid = " + data.uuid;
            if (exists(where)) {
                result = updateRows(values, where);
            } else {
                values.put("_useridinfo_uuid", data.uuid);
                result = insertRow("_id", values);
            }
        }
        return result;
    }

    @Override
    protected String getTableName() {
        // E.g. uuid 9 gives "user_id_info_list_9".
        return "user_id_info_list_" + IShareApplication.getInstance().getAccountManager().getUuid();
    }

    @Override
    protected String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (_id INTEGER PRIMARY KEY,_useridinfo_uuid LONG,_data BLOB)";
    }

    @Override
    protected String[] getColumns() {
        return columns;
    }

    /**
     * 请求所有的数据
     */
    public synchronized ArrayList<UserIdInfo> getAll() {
        // Stays null when query returns no cursor, so callers get null rather than an empty list
        // in that case.
        ArrayList<UserIdInfo> result = null;
        Cursor cursor = null;
        try {
            cursor = query(null, null);
            if (cursor != null) {
                result = new ArrayList<UserIdInfo>();
                result.clear();
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    UserIdInfo data = new UserIdInfo();
                    JceUtil.decodeJceStruct(data, cursor.getBlob(2));
                    result.add(data);
                }
            }
        } catch (Throwable e) {
            // Any decode or cursor error returns null and drops the rows already read.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }
}
