/*
 * Caches the current account's interest circles as Jce-encoded CircleInfo blobs keyed by
 * iCircleId. The table name embeds the account uuid, so getInstance calls refreshTable before
 * handing out the shared instance, which lets it follow account switches. save upserts one circle:
 * it updates the blob where the id already exists and otherwise inserts both id and blob. getAll
 * decodes every row back into a list.
 */
package com.qq.ishare.manager.db;

import GardaNix.CircleInfo;

import android.content.ContentValues;
import android.database.Cursor;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * 兴趣圈本地数据库存储操作
 */
public class CircleLocalDataOp extends SQLiteBaseOp {

    private static final CircleLocalDataOp instance = new CircleLocalDataOp("");
    /**
     * Column 2 is _data, which getAll reads by index.
     */
    private String[] columns = { "_id", "_circleinfo_uuid", "_data" };

    /**
     * 构造方法
     */
    protected CircleLocalDataOp(String userId) {
        super(userId);
    }

    /**
     * 获取单例
     */
    public static CircleLocalDataOp getInstance() {
        // Runs on every call, because getTableName depends on whichever account is current.
        instance.refreshTable();
        return instance;
    }

    /**
     * 保存数据
     */
    public synchronized boolean save(CircleInfo data) {
        boolean result = false;
        // Circle ids of zero or below are rejected with a warning and false.
        if (data == null || data.iCircleId <= 0) {
            Log.logWarn("CircleLocalDataOp", "insert database failure(data error)-" + getTableName());
        } else {
            ContentValues values = new ContentValues();
            // On update only _data changes; the id column is added only for inserts, since on
            // update the where clause already matches it.
            values.put("_data", JceUtil.encodeJceStruct(data));

            String where = "_circleinfo_uuid = " + data.iCircleId;
            if (exists(where)) {
                result = updateRows(values, where);
            } else {
                values.put("_circleinfo_uuid", data.iCircleId);
                result = insertRow("_id", values);
            }
        }
        return result;
    }

    @Override
    protected String getTableName() {
        // E.g. account uuid 123 gives "circle_info_list_123", one table per account.
        return "circle_info_list_" + IShareApplication.getInstance().getAccountManager().getUuid();
    }

    @Override
    protected String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (_id INTEGER PRIMARY KEY,_circleinfo_uuid INTEGER,_data BLOB)";
    }

    @Override
    protected String[] getColumns() {
        return columns;
    }

    /**
     * 请求所有数据
     */
    public synchronized ArrayList<CircleInfo> getAll() {
        ArrayList<CircleInfo> result = new ArrayList<CircleInfo>();
        Cursor cursor = null;
        try {
            // No selection and no ordering, so all rows come back in storage order.
            cursor = query(null, null);
            if (cursor != null) {
                result = new ArrayList<CircleInfo>();
                result.clear();
                // query gives no cursor for an empty table, so the list made above stays empty
                // then: an empty table yields an empty list, not null.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    CircleInfo data = new CircleInfo();
                    JceUtil.decodeJceStruct(data, cursor.getBlob(2));
                    result.add(data);
                }
            }
        } catch (Throwable e) {
            // A decode or cursor error discards partial results and returns null, so callers must
            // handle null as well as an empty list.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }
}
