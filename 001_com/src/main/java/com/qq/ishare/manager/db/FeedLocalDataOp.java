/*
 * Caches the current account's recent feed. Each row holds a Jce-encoded ShareInfo, its
 * CommentInfo, and the counters and like flag shown with it, keyed by share id. getInstance
 * refreshes the per-account table before returning the shared instance. save upserts one feed
 * item. loadRecents rebuilds an SCGetRecent_V02Rsp whose vRecentInfos list holds every row, newest
 * first.
 */
package com.qq.ishare.manager.db;

import GardaNix.CommentInfo;
import GardaNix.RecentInfo;
import GardaNix.SCGetRecent_V02Rsp;
import GardaNix.ShareInfo;

import android.content.ContentValues;
import android.database.Cursor;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;

/**
 * Feed信息本地数据库存储操作
 */
public class FeedLocalDataOp extends SQLiteBaseOp {

    private static final FeedLocalDataOp instance = new FeedLocalDataOp("");
    /**
     * loadRecents reads by index: 3 share, 4 comment count, 5 action count, 6 comment, 7 like
     * flag, 8 like count; reorder both together.
     */
    private String[] columns = { "_id", "_shareinfo_id", "_shareinfo_createtime", "_share_data", "_comment_num", "_action_num", "_comment_data", "_islike_state", "_like_num" };

    /**
     * 构造方法
     */
    protected FeedLocalDataOp(String userId) {
        super(userId);
    }

    /**
     * 返回单例
     */
    public static FeedLocalDataOp getInstance() {
        instance.refreshTable();
        return instance;
    }

    /**
     * 保存数据
     */
    public synchronized boolean save(ShareInfo shareInfo, int commentNum, int actionNum, CommentInfo comment, byte isLike, int likeNum) {
        boolean result = false;
        // Negative counts, a null comment or any null nested share field abort with a warning and
        // false; likeNum is not range-checked.
        if (shareInfo == null || shareInfo.stId == null || shareInfo.stPicIds == null || shareInfo.stGps == null || shareInfo.stPromoter == null || shareInfo.vReceive == null || commentNum < 0 || actionNum < 0 || comment == null) {
            Log.logWarn("FeedLocalDataOp", "insert database failure(data error)-" + getTableName());
        } else {
            ContentValues values = new ContentValues();
            values.put("_shareinfo_createtime", shareInfo.lCreatTime);
            values.put("_share_data", JceUtil.encodeJceStruct(shareInfo));
            values.put("_comment_num", commentNum);
            values.put("_action_num", actionNum);
            values.put("_comment_data", JceUtil.encodeJceStruct(comment));
            // Normalised so that only 1 stores 1; any other byte, such as 2 or -1, stores 0.
            values.put("_islike_state", isLike == 1 ? 1 : 0);
            values.put("_like_num", likeNum);

            // Matched on stId.lId; _id is only the row key.
            String where = "_shareinfo_id = " + shareInfo.stId.lId;
            if (exists(where)) {
                result = updateRows(values, where);
            } else {
                // The id column is needed only on insert, since on update the where clause already
                // fixes it.
                values.put("_shareinfo_id", shareInfo.stId.lId);
                result = insertRow("_id", values);
            }
        }
        return result;
    }

    @Override
    protected String getTableName() {
        // Per-account table, e.g. uuid 5 gives "feed_info_list_5".
        return "feed_info_list_" + IShareApplication.getInstance().getAccountManager().getUuid();
    }

    @Override
    protected String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + getTableName() + " (_id INTEGER PRIMARY KEY,_shareinfo_id LONG,_shareinfo_createtime LONG,_share_data BLOB,_comment_num INTEGER,_action_num INTEGER,_comment_data BLOB,_islike_state INTEGER,_like_num INTEGER)";
    }

    @Override
    protected String[] getColumns() {
        return columns;
    }

    /**
     * 请求所有数据
     */
    public synchronized SCGetRecent_V02Rsp loadRecents() {
        SCGetRecent_V02Rsp result = null;
        Cursor cursor = null;
        try {
            // Newest share first by the stored creation time.
            cursor = query(null, "_shareinfo_createtime DESC");
            if (cursor != null) {
                result = new SCGetRecent_V02Rsp();
                // Set before the loop so that an empty table yields a response with an empty list
                // rather than a null one.
                result.setVRecentInfos(new java.util.ArrayList<RecentInfo>());
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    RecentInfo info = new RecentInfo();

                    ShareInfo share = new ShareInfo();
                    JceUtil.decodeJceStruct(share, cursor.getBlob(3));

                    CommentInfo comment = new CommentInfo();
                    JceUtil.decodeJceStruct(comment, cursor.getBlob(6));

                    info.stShareInfo = share;
                    info.iCommentNums = cursor.getInt(4);
                    info.iActionNums = cursor.getInt(5);
                    info.stComment = comment;
                    info.iLikeNums = cursor.getInt(8);
                    // Only 0 or 1 can be stored, so the cast back to byte keeps the value
                    // unchanged.
                    info.bCurrentUserLikeFlag = (byte) cursor.getInt(7);

                    result.vRecentInfos.add(info);
                }
            }
        } catch (Throwable e) {
            // A single undecodable row discards the whole response and returns null.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }
}
