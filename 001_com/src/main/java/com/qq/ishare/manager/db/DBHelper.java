/*
 * Holds the single SQLiteOpenHelper for "iShare.db" at version 4 and sends every insert, update,
 * delete, query and raw SQL through the writable database. Each of these calls is synchronized on
 * the helper and also holds a static lock. Table creation and migration are left to the per-table
 * ops: onUpgrade and onDowngrade only record the old and new versions and the direction.
 * runMigration later replays that record to whichever op calls it. Errors in the data methods are
 * logged and turned into 0, -1 or null, while execSql lets them propagate.
 */
package com.qq.ishare.manager.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.Log;

/**
 * 获得一个可读写的{@code SQLiteDatabase}对象
 */
public class DBHelper extends SQLiteOpenHelper {

    private static String databaseName = "iShare.db";
    /**
     * Raising this number makes the platform call onUpgrade on the next open, which then records a
     * pending migration.
     */
    private static int databaseVersion = 4;
    /**
     * Static lock around each database call, taken inside the instance monitor that the
     * synchronized methods already hold.
     */
    private static Object lock = new Object();
    private static final DBHelper instance = new DBHelper();

    /**
     * Set only by onUpgrade or onDowngrade; while it is null, runMigration does nothing.
     */
    private SQLiteDatabase database = null;

	private int pendingOldVersion = databaseVersion;
    private int pendingNewVersion = databaseVersion;
    /**
     * -1 means nothing pending, 0 an upgrade and 1 a downgrade; it is not reset after running, so
     * each runMigration caller gets the same recorded migration.
     */
    private int pendingAction = -1;

    /**
     * 构造方法
     */
    private DBHelper() {
        // Uses the application context, so the helper is not tied to any activity; the database is
        // opened lazily by the first getWritableDatabase.
        super(IShareApplication.getInstance().getApplicationContext(), databaseName, null, databaseVersion);
    }

    /**
     * 获取实例单例对象
     */
    public static DBHelper getInstance() {
        return instance;
    }

    /**
     * 更新本地数据库
     */
    public synchronized int updateData(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns the affected row count, or 0 when the update throws.
        int result = 0;
        try {
		    synchronized (lock) {
		        result = getWritableDatabase().update(table, values, whereClause, whereArgs);
		    }
		} catch (Exception e) {
		    Log.logError(databaseName, "database: updateData error");
		    Log.logError(databaseName, e);
		}
		return result;
    }

    /**
     * 删除本地数据
     */
    public synchronized int deleteData(String table, String whereClause, String[] whereArgs) {
        int result = 0;
        try {
		    synchronized (lock) {
		        result = getWritableDatabase().delete(table, whereClause, whereArgs);
		    }
		} catch (Exception e) {
		    Log.logError(databaseName, "database: deleteData error");
		    Log.logError(databaseName, e);
		}
		return result;
    }

    /**
     * 插入数据
     */
    public synchronized long insertData(String table, String nullColumnHack, ContentValues values) {
        // -1 is also SQLiteDatabase.insert's failure value, so callers see one result for both a
        // rejected row and an exception.
        long result = -1;
		try {
		    synchronized (lock) {
		        result = getWritableDatabase().insert(table, nullColumnHack, values);
		    }
		} catch (Exception e) {
		    Log.logError(databaseName, "database: insertData error");
		    Log.logError(databaseName, e);
		}
		return result;
    }

    /**
     * 查询
     */
    public synchronized Cursor queryData(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        Cursor cursor = null;
		try {
		    synchronized (lock) {
		        // Reads also go through getWritableDatabase, so the first query may create the
		        // file or trigger onUpgrade; the caller must close the returned cursor, which is
		        // null on error.
		        cursor = getWritableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
		    }
		} catch (Exception e) {
		    Log.logError(databaseName, "query: noneQuery error");
		    Log.logError(databaseName, e);
		}
		return cursor;
    }

    /**
     * 执行迁移动作
     */
    public synchronized void runMigration(SQLiteBaseOp caller) {
        // E.g. opening a version 3 file: onUpgrade stored (3, 4) with action 0, so this calls
        // caller.onUpgrade(database, 3, 4).
        if (database != null && caller != null) {
            if (pendingAction == 0) {
                caller.onUpgrade(database, pendingOldVersion, pendingNewVersion);
            } else if (pendingAction == 1) {
                caller.onDowngrade(database, pendingOldVersion, pendingNewVersion);
            }
        }
    }

    /**
     * 执行Sql
     */
    public synchronized void execSql(String sql) {
        // Unlike the other data methods, SQL errors are not caught here and reach the caller.
        synchronized (lock) {
            getWritableDatabase().execSQL(sql);
        }
    }

    @Override
    public synchronized void close() {
        try {
            // Errors while closing are logged and swallowed.
            super.close();
        } catch (Exception e) {
            Log.logError(databaseName, "close error");
            Log.logError(databaseName, e);
        }
    }
    
	/**
     * 终止
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.logInfo(databaseName, "DBHelper::finalize()");
        // Closes the database if the helper is ever finalized.
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // 建表交由各个具体表的操作类去做
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        pendingAction = 1;
        this.database = database;
        this.pendingOldVersion = oldVersion;
        this.pendingNewVersion = newVersion;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	    pendingAction = 0;
        this.database = database;
        this.pendingOldVersion = oldVersion;
        this.pendingNewVersion = newVersion;
        // An old version above the new one is recorded as a downgrade instead.
        if (oldVersion > newVersion) {
            pendingAction = 1;
        }
    }
}
