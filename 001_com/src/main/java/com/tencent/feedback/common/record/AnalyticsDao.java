/*
 * Stores analytics records in the SQLite table "ao" and reads, counts and deletes them through
 * static methods. Each call opens its own DatabaseHelper and writable database, does its work, and
 * closes the cursor, database and helper in a finally block, so no connection is shared between
 * calls. On insert, beans are mapped to the columns _prority, _time, _type, _datas and _length,
 * and parseCursor maps rows back, including the generated _id. Ids that insert writes back onto
 * beans can later be passed to deleteList2. query2 and queryNumLimit choose which rows to return,
 * by a size budget or by a row count.
 */
package com.tencent.feedback.common.record;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AnalyticsDao {
    /**
     * Neither constructor keeps any state; every operation is a static method that takes its own
     * Context.
     */
    public AnalyticsDao(Context context) {
    }

    public AnalyticsDao() {
    }

    // --------------------------插入-----------------------------------
    /**
     * 插入一个bean
     * 
     * @param context
     * @param bean
     * @return 插入是否成功（大于0）
     */
    public static boolean insert(Context context, AnalyticsBean bean) {

        // Null input is logged and reported as false without the database being opened.
        if (context == null || bean == null) {
            com.tencent.feedback.common.Logger.info("AnalyticsDAO.insert() have null args");
            return false;
        }

        // The single bean is wrapped in a one-element list so the list overload does the write and
        // the id assignment.
        ArrayList<AnalyticsBean> data = new ArrayList<AnalyticsBean>();
        data.add(bean);

        return insert(context, data);

    }

    /**
     * 插入一个bean列表
     * 
     * @param context
     * @param datas
     * @return 插入是否成功（大于0）
     */
    public static boolean insert(Context context, List datas) {
        com.tencent.feedback.common.Logger.debug("AnalyticsDAO.insert() start");

        if (context == null || datas == null) {
            com.tencent.feedback.common.Logger.info("AnalyticsDAO.insert() have null args");
            return false;
        }

        DatabaseHelper dbHelper = null;
        SQLiteDatabase db = null;
        try {
            dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();

            // Rows are inserted one at a time with no enclosing transaction. If a later row fails,
            // the earlier rows stay in the table and already carry their new ids. An empty list
            // skips the loop and returns true.
            for (int i = 0; i < datas.size(); i++) {
                // A list element that is not an AnalyticsBean throws ClassCastException, which the
                // catch below turns into false.
                AnalyticsBean record = (AnalyticsBean) datas.get(i);

                ContentValues val = new ContentValues();

                val.put("_prority", record.getPriority());
                val.put("_time", record.getTime());
                val.put("_type", record.getType());
                val.put("_datas", record.getData());
                val.put("_length", record.getDataLength());

                // SQLiteDatabase.insert returns the new row id, or -1 on failure; "_id" is the
                // null-column hack, used only if the values were empty.
                long key = db.insert("ao", "_id", val);

                if (key <= 0) {
                    com.tencent.feedback.common.Logger.error("AnalyticsDAO.insert() failure! return");
                    return false;
                }

                // The generated row id is stored on the caller's bean, so that bean can later be
                // deleted by id.
                record.setDbId(key);
            }
            return true;
        } catch (Throwable e) {
            com.tencent.feedback.common.Logger.debug(e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs on the early false return as well as on the exception path,
            // so the database and helper are released in every case.
            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
            com.tencent.feedback.common.Logger.debug("AnalyticsDAO.insert() end");
        }
    }

    /**
     * 删除eup记录
     * 
     * @param startTime =0表示不指定时间段的起始时间
     * @param endTime =Max表示不指定时间段的截止时间
     * @param typeArray 为空表示全部类型
     * @param context
     * @return 删除的条数
     * @return -1表示 出错 false
     */
    public static int delete(Context context, int[] typeArray, long startTime, long endTime) {
        com.tencent.feedback.common.Logger.debug("AnalyticsDAO.delete() start");

        // -1 marks an error, distinct from a result of 0 rows deleted.
        if (context == null) {
            com.tencent.feedback.common.Logger.info("deleteEup() context is null arg");
            return -1;
        }

        // An inverted range matches nothing, so 0 is returned without the database being opened.
        if (startTime > endTime) {
            return 0;
        }

        String where = "_time >= " + startTime + " and _time <= " + endTime;

        // Example: types {1, 3} with times 0..100 give "_time >= 0 and _time <= 100 and ( _type =
        // 1 or _type = 3 )". The substring drops the leading " or " so that the OR list starts
        // with its first condition. A null or empty array adds no type clause, so rows of every
        // type in the range are deleted.
        if (typeArray != null && typeArray.length > 0) {

            String mar = "";
            for (int i = 0; i < typeArray.length; i++) {
                mar += " or _type = " + typeArray[i];
            }
            where += " and ( " + mar.substring(" or ".length()) + " )";
        }

        com.tencent.feedback.common.Logger.debug("delete where: " + where);

        DatabaseHelper dbHelper = null;
        SQLiteDatabase db = null;
        try {
            dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();

            // Returns the number of rows removed, which is passed straight back to the caller.
            int deleteNum = db.delete("ao", where, null);

            com.tencent.feedback.common.Logger.debug("deleted num: " + deleteNum);

            return deleteNum;
        } catch (Throwable e) {
            com.tencent.feedback.common.Logger.debug(e.getMessage());
            e.printStackTrace();
            // Any database error is reported as -1.
            return -1;
        } finally {
            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
            com.tencent.feedback.common.Logger.debug("AnalyticsDAO.delete() end");
        }

    }

    // --------------------------删除------------------------------------
    /**
     * 删除指定条数的记录
     * @param context
     * @return 删除了的条数(-1表示出错)
     */
    public static int deleteList2(Context context, Long[] sel) {
        com.tencent.feedback.common.Logger.debug("AnalyticsDAO.deleteList() start!");

        if (context == null) {
            com.tencent.feedback.common.Logger.error("deleteList() have null args!");
            return -1;
        }

        // A null or empty id array deletes nothing and returns 0. This check comes after the
        // context check, so a null context still yields -1.
        if (sel == null || sel.length <= 0) {
            return 0;
        }

        // Running total summed over all batch deletes.
        int deleteNum = 0;

        DatabaseHelper dbHelper = null;
        SQLiteDatabase db = null;

        try {
            dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();

            StringBuffer selFlag = new StringBuffer();

            // Ids are joined into "_id = a or _id = b ..." conditions and flushed in batches,
            // which keeps each WHERE clause bounded in size.
            for (int i = 0; i < sel.length; i++) {

                // 合并查询条件
                selFlag.append(" or  _id = " + sel[i].longValue());

                // 50条删除
                if (i > 0 && i % 50 == 0) {
                    // A flush happens when i is a nonzero multiple of 50, so the first delete
                    // covers indices 0 through 50 (51 ids) and each later one the 50 ids since the
                    // previous flush. For example, 120 ids run as batches of 51 and 50 here, then
                    // 19 in the remainder delete.
                    com.tencent.feedback.common.Logger.debug("current " + i);
                    // The substring strips the first " or " (four characters); because the
                    // appended text has two spaces, the clause begins with a leading space that
                    // SQLite ignores.
                    deleteNum += db.delete("ao", selFlag.substring(" or ".length()), null);
                    // Clearing the buffer starts the next batch fresh, so no id is sent twice.
                    selFlag.setLength(0);
                    com.tencent.feedback.common.Logger.debug("current deleteNum: " + deleteNum);
                }
            }

            // 删除剩下的
            if (selFlag.length() > 0) {
                // Deletes the ids left after the last full batch; with fewer than 51 ids, this is
                // the only delete.
                deleteNum += db.delete("ao", selFlag.substring(" or ".length()), null);
                selFlag.setLength(0);
            }

            com.tencent.feedback.common.Logger.info("total deleteNum: " + deleteNum);

        } catch (Throwable e) {
            e.printStackTrace();
            com.tencent.feedback.common.Logger.error(e.getMessage());
            // On failure -1 is returned even if earlier batches already removed rows, because the
            // partial count is dropped.
            return -1;
        } finally {
            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }

            if (dbHelper != null) {
                dbHelper.close();
            }

            com.tencent.feedback.common.Logger.debug("AnalyticsDAO.deleteList() end!");
        }

        return deleteNum;

    }

    // --------------------------查询------------------------------------

    /**
     * 查询最多totalSizeLimit的数据
     * @param context
     * @param typeArray
     * @param orderOdd
     * @param orderEven
     * @param totalSizeLimit
     * @return 数据列表
     */
    public static List query2(Context context, int[] typeArray, int orderOdd, int orderEven, long totalSizeLimit) {

        com.tencent.feedback.common.Logger.debug("in AnalyticsDAO.query() start");

        // A zero budget returns null. A positive budget selects rows by size, and a negative
        // budget returns every matching row.
        if (context == null || totalSizeLimit == 0) {
            com.tencent.feedback.common.Logger.error("query() args context == null or totalSizeLimit == 0");
            return null;
        }

        String where = "";
        String orderBy = "";

        // Builds the same OR list as delete, but with no time bound and no parentheses; an empty
        // where string leaves the table unfiltered.
        if (typeArray != null && typeArray.length > 0) {

            String mar = "";
            for (int i = 0; i < typeArray.length; i++) {

                mar += " or _type = " + typeArray[i];
            }
            where += mar.substring(" or ".length());
        }

        // Rows with the lowest _prority value come first, and within each priority the newest come
        // first.
        orderBy += "_prority ASC , ";
        orderBy += "_time DESC ";

        if (orderBy.endsWith(" , "))
            orderBy = orderBy.substring(0, orderBy.length() - " , ".length());

        DatabaseHelper dbHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        List<AnalyticsBean> ebList = new ArrayList<AnalyticsBean>();

        try {
            dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();

            // 选出长度并筛选出cid
            if (totalSizeLimit > 0) {
                // 选出控制长度的id列表
                String[] cols = new String[] { "_id", "_length" };

                // In the size path, _length ascending is added as the last sort key, so smaller
                // rows come first among rows with equal priority and time.
                orderBy = orderBy.length() > 0 ? orderBy + " , " : orderBy;
                orderBy += "_length ASC ";

                // The first pass reads only ids and lengths, leaving the data blobs unread.
                cursor = db.query("ao", cols, where, null, null, null, orderBy);

                int pos = cursor.getColumnIndex("_id");
                int lenPos = cursor.getColumnIndex("_length");

                // 存<id,length>的map
                LinkedHashMap<Long, Long> sel = new LinkedHashMap<Long, Long>();
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(pos);
                    long len = cursor.getLong(lenPos);
                    sel.put(id, len);
                }
                cursor.close();
                cursor = null;

                // 筛选通过id分批查询
                Long[] cids = com.tencent.feedback.common.IdSelector.selectIds(sel, totalSizeLimit);

                // When no ids are chosen, the method returns null rather than an empty list.
                if (cids != null && cids.length > 0) {
                    com.tencent.feedback.common.Logger.info("cids num :" + cids.length);

                    // 分批查询
                    StringBuffer selFlag = new StringBuffer();

                    // The second pass fetches full rows for the chosen ids, batched in the same
                    // way as deleteList2: 51 ids in the first batch, then 50 per batch.
                    for (int i = 0; i < cids.length; i++) {

                        selFlag.append(" or  _id = " + cids[i].longValue());

                        // 50个查询
                        if (i > 0 && i % 50 == 0) {
                            com.tencent.feedback.common.Logger.debug("current " + i);

                            String singleFlag = selFlag.substring(" or ".length());
                            selFlag.setLength(0);

                            // Each batch is sorted by the same orderBy, but the results are
                            // appended batch by batch, so the sort order holds within a batch and
                            // not across the whole list.
                            cursor = db.query("ao", null, singleFlag, null, null, null, orderBy);

                            List retList = parseCursor(cursor);

                            if (retList != null && retList.size() > 0) {
                                ebList.addAll(retList);
                                com.tencent.feedback.common.Logger.debug("current addNum: " + 0);
                            }

                            cursor.close();
                            cursor = null;
                        }
                    }

                    // 查询剩下的
                    if (selFlag.length() > 0) {

                        String singleFlag = selFlag.substring(" or ".length());

                        selFlag.setLength(0);

                        // The cursor for this remainder batch is closed in the finally block.
                        cursor = db.query("ao", null, singleFlag, null, null, null, orderBy);

                        List retList = parseCursor(cursor);

                        if (retList != null && retList.size() > 0) {
                            ebList.addAll(retList);
                            com.tencent.feedback.common.Logger.debug("current addNum: " + 0);
                        }

                    }

                    com.tencent.feedback.common.Logger.info("total num: " + ebList.size());

                } else {
                    return null;
                }
            } else {
                // 查询全部
                cursor = db.query("ao", null, where, null, null, null, orderBy);

                ebList = parseCursor(cursor);
            }

            return ebList;

        } catch (Throwable e) {
            e.printStackTrace();
            com.tencent.feedback.common.Logger.debug(e.getMessage());
            // Any error returns null and discards the rows already gathered.
            return null;
        } finally {

            // Closes whichever cursor is still open: the remainder-batch cursor, the full-query
            // cursor, or one interrupted by an exception mid-batch.
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }

            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }

            if (dbHelper != null) {
                dbHelper.close();
            }

            com.tencent.feedback.common.Logger.debug("in AnalyticsDAO.query() end");

        }

    }

    /**
     * 将cursor解析成bean的list
     * @param cursor 要解析的cursor
     * @return 解析后的bean list
     */
    private static List parseCursor(Cursor cursor) {
        // The caller owns the cursor. This method reads from the current position onward and
        // leaves closing to the caller.
        com.tencent.feedback.common.Logger.debug("in AnalyticsDAO.paserCursor() start");

        // A null cursor gives null rather than an empty list.
        if (cursor == null) {
            return null;
        }

        List<AnalyticsBean> ebList = new ArrayList<AnalyticsBean>();

        // Column positions are looked up once by name, so any cursor that selected all six columns
        // can be parsed.
        int idPos = cursor.getColumnIndex("_id");
        int ppos = cursor.getColumnIndex("_prority");
        int tpos = cursor.getColumnIndex("_time");
        int turn = cursor.getColumnIndex("_type");
        int dpos = cursor.getColumnIndex("_datas");
        int lpos = cursor.getColumnIndex("_length");

        AnalyticsBean bean;

        // On a fresh cursor, moveToNext starts at the first row; an empty cursor yields an empty
        // list.
        while (cursor.moveToNext()) {
            bean = new AnalyticsBean();
            bean.setDbId(cursor.getLong(idPos));

            bean.setData(cursor.getBlob(dpos));
            bean.setPriority(cursor.getInt(ppos));
            bean.setTime(cursor.getLong(tpos));
            bean.setType(cursor.getInt(turn));
            bean.setDataLength(cursor.getLong(lpos));

            ebList.add(bean);
        }

        com.tencent.feedback.common.Logger.debug("in AnalyticsDAO.paserCursor() end");
        return ebList;
    }

    /**
     * 查询eup记录的num
     * 
     * @param context
     * @param typeArray
     * @return 记录条数，-1表示出错
     */
    public static int querySum2(Context context, int[] typeArray, long startTime, long endTime) {

        com.tencent.feedback.common.Logger.debug("AnalyticsDAO.querySum() start");

        // -1 marks an error, and an inverted time range returns 0 without the database being
        // opened.
        if (context == null) {
            com.tencent.feedback.common.Logger.info("querySum() context is null arg");
            return -1;
        }

        if (startTime > endTime) {
            return 0;
        }

        // The time bounds come from startTime and endTime, and the type filter narrows the count
        // further.
        String where = "_time >= " + startTime + " and _time <= " + endTime;

        // This where clause is built exactly as in delete, so with the same arguments the count
        // equals the number of rows delete would remove.
        if (typeArray != null && typeArray.length > 0) {
            String mar = "";
            for (int i = 0; i < typeArray.length; i++) {
                mar += " or _type = " + typeArray[i];
            }
            where += " and ( " + mar.substring(" or ".length()) + " )";
        }

        com.tencent.feedback.common.Logger.debug("query where: " + where);

        DatabaseHelper dbHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();

            // count(*) is aliased as "sum" so it can be read by name. An aggregate with no GROUP
            // BY returns exactly one row, so a single moveToNext positions the cursor on it.
            cursor = db.query("ao", new String[] { "count(*) as sum" }, where, null, null, null, null);

            cursor.moveToNext();

            int sum = cursor.getInt(cursor.getColumnIndex("sum"));

            com.tencent.feedback.common.Logger.debug("query sum: " + sum);

            return sum;
        } catch (Throwable e) {
            com.tencent.feedback.common.Logger.debug(e.getMessage());
            e.printStackTrace();
            return -1;
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
            com.tencent.feedback.common.Logger.debug("AnalyticsDAO.querySum() end");
        }

    }

    /**
     * 查询最多NumLimit条的数据
     * 
     * @param context
     * @param typeArray
     * @param orderBy
     * @param orderEven 1按时间升序，2按时间降序
     * @param NumLimit
     * @return 数据列表
     */
    public static List queryNumLimit(Context context, int[] typeArray, int orderBy, int orderEven, int NumLimit) {

        com.tencent.feedback.common.Logger.debug("in AnalyticsDAO.queryNumLimit() start");

        // A zero limit returns null; a negative limit means no LIMIT clause.
        if (context == null || NumLimit == 0) {
            com.tencent.feedback.common.Logger.error("query() args context == null or numLimit == 0");
            return null;
        }

        String where = "";
        String orderPara = "";

        // Filters by type only; unlike delete and querySum2, no time bound is applied.
        if (typeArray != null && typeArray.length > 0) {

            String mar = "";
            for (int i = 0; i < typeArray.length; i++) {

                mar += " or _type = " + typeArray[i];
            }
            where += mar.substring(" or ".length());
        }

            // orderEven 1 returns the oldest rows first and 2 the newest first. Any other value
            // leaves the order string empty, so SQLite returns rows in no specified order.
            if (orderEven == 1) {
                orderPara += "_time ASC ";
            } else if (orderEven == 2) {
                orderPara += "_time DESC ";
            }

        DatabaseHelper dbHelper = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            dbHelper = new DatabaseHelper(context);
            db = dbHelper.getWritableDatabase();

            // For example, NumLimit 20 gives "20", while -1 gives null, so the query runs without
            // a LIMIT.
            String limit = NumLimit > 0 ? "" + NumLimit : null;
            // 查询全部
            cursor = db.query("ao", null, where, null, null, null, orderPara, limit);

            // parseCursor reads every row before the finally block closes the cursor.
            return parseCursor(cursor);
        } catch (Throwable e) {
            e.printStackTrace();
            com.tencent.feedback.common.Logger.debug(e.getMessage());
            return null;
        } finally {

            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }

            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }

            if (dbHelper != null) {
                dbHelper.close();
            }

            com.tencent.feedback.common.Logger.debug("in AnalyticsDAO.queryNumLimit() end");

        }

    }

}
