/*
 * Stores the shares the user created, per account, as Jce-encoded ShareInfo blobs keyed by share
 * id, with the creation time in its own column for sorting. getInstance refreshes the table for
 * the current account before returning the shared instance. save upserts one share,
 * deleteByShareId removes rows by id, and getAll returns the shares newest first.
 */
package com.qq.ishare.manager.db;

import GardaNix.ShareInfo;

import android.content.ContentValues;
import android.database.Cursor;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * 用戶生成的feed本地默认存储操作
 */
public class CreateFeedLocalDataOp extends SQLiteBaseOp {

    private static final CreateFeedLocalDataOp instance = new CreateFeedLocalDataOp("");
    /**
     * _share_info sits at index 2, which getAll reads by position.
     */
    private String[] columns = { "_id", "_share_id", "_share_info", "_share_create_time" };

    /**
     * 构造方法
     */
    protected CreateFeedLocalDataOp(String userId) {
        super(userId);
    }

    /**
     * 获取单例
     */
    public static CreateFeedLocalDataOp getInstance() {
        instance.refreshTable();
        return instance;
    }

    /**
     * 删除某一条数据
     */
    public synchronized boolean deleteByShareId(long shareId) {
        // Targets every row whose _share_id equals shareId; the boolean comes straight from
        // deleteRows.
        return deleteRows("_share_id = " + shareId);
    }

    /**
     * 保存数据
     */
    public synchronized boolean save(ShareInfo data) {
        boolean result = false;
        // Any null among these nested fields aborts with a warning and returns false, and nothing
        // is written.
        if (data == null || data.stGps == null || data.stPicIds == null || data.vReceive == null || data.stId == null || data.stPromoter == null) {
            Log.logWarn("CreateFeedLocalDataOp", "insert database failure(data error)-" + getTableName());
        } else {
            ContentValues values = new ContentValues();
            values.put("_share_info", JceUtil.encodeJceStruct(data));
            // Rewritten on update too, so a re-saved share moves in getAll according to its
            // current lCreatTime.
            values.put("_share_create_time", data.lCreatTime);

            // Matched on stId.lId rather than _id; e.g. lId 77 gives "_share_id = 77".
            String where = "_share_id = " + data.stId.lId;
            if (exists(where)) {
                result = updateRows(values, where);
            } else {
                values.put("_share_id", data.stId.lId);
                result = insertRow("_id", values);
            }
        }
        return result;
    }

    @Override
    protected String getTableName() {
        return "create_feed_list_" + IShareApplication.getInstance().getAccountManager().getUuid();
    }

    @Override
    protected String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (_id INTEGER PRIMARY KEY,_share_id LONG,_share_info BLOB,_share_create_time LONG)";
    }

    @Override
    protected String[] getColumns() {
        return columns;
    }

    /**
     * 请求所有的数据
     */
    public synchronized ArrayList<ShareInfo> getAll() {
        ArrayList<ShareInfo> result = null;
        Cursor cursor = null;
        try {
            // Descending creation time puts the newest share first.
            cursor = query(null, "_share_create_time DESC");
            if (cursor != null) {
                result = new ArrayList<ShareInfo>();
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    ShareInfo data = new ShareInfo();
                    JceUtil.decodeJceStruct(data, cursor.getBlob(2));
                    result.add(data);
                }
            }
        } catch (Throwable e) {
            // Any error returns null instead of a partial list; when query gives no cursor, result
            // also stays null.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }
}
