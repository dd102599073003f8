/*
 * Base for classes that each own one table behind the shared DBHelper: the constructor creates the
 * table and hands the object to runMigration, and subclasses supply the table name, the create
 * statement and the column list. Reads go through query, which returns a cursor already on its
 * first row or null, and writes go through the update, insert and delete helpers, each of which
 * turns the helper's result into a boolean. refreshTable reissues the create statement when the
 * account uuid changes.
 */
package com.qq.ishare.manager.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.Log;

public abstract class SQLiteBaseOp {
    protected DBHelper dbHelper = null;
    protected abstract String getTableName();
    private long userId = 0;
    protected SQLiteBaseOp (String name) {
        
        dbHelper = DBHelper.getInstance();
        
        // Runs before any subclass field initializer, so getCreateTableSql must not depend on
        // subclass instance fields.
        dbHelper.execSql(getCreateTableSql());
        
        dbHelper.runMigration(this);
    }
    
    protected abstract String getCreateTableSql();
    protected abstract String[] getColumns();
    
    private void recreateTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + getTableName());
        db.execSQL(getCreateTableSql());
    }
    
    public synchronized void clearTable() {
        dbHelper.deleteData(getTableName(), null, null);
    }


    /**
     * The caller must close a returned cursor; when there are no rows or moveToFirst fails, the
     * cursor is closed here and null is returned.
     */
    protected Cursor query( String selection, String sortOrder) {
 
 
        Cursor cur = dbHelper.queryData(getTableName(), getColumns(), selection, null, null, null, sortOrder); 

        Cursor cursor = null;
        try {
           if (cur != null && cur.moveToFirst()) {
                cursor = cur;
            }
        } catch (Throwable ex) {

        }  finally {
            if (cursor == null && cur!=null)
                cur.close();
        }
        return cursor;
    }
    
    /**
     * Both upgrade and downgrade drop the table and recreate it empty, so rows stored before the
     * version change are lost.
     */
    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.logInfo("SQLiteBaseOp", "onUpgrade:" + getTableName());
        recreateTable(db);
    }
    
    protected void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.logInfo("SQLiteBaseOp", "onDowngrade:" + getTableName());
        recreateTable(db);
    }
    
    protected boolean updateRows(ContentValues values, String whereClause) {
        // True only when at least one row was changed; a where clause matching nothing gives
        // false.
        return dbHelper.updateData(getTableName(), values, whereClause, null) > 0 ? true : false;
        
    }
    
    protected boolean insertRow(String nullHack, ContentValues values) {
        return dbHelper.insertData(getTableName(), nullHack, values) > 0 ? true: false;
        
    }
    
    protected boolean deleteRows(String whereClause) {
        return dbHelper.deleteData(getTableName(), whereClause, null) > 0?true:  false;
        
    }
    
    /**
     * Counts every row matching whereClause; a null cursor or an error while counting gives false.
     */
    protected boolean exists(String whereClause) {

        Cursor cur = dbHelper.queryData(getTableName(), getColumns(), whereClause, null, null, null, null);
        int count=0;

        if (cur==null)
        {
            if (cur != null)
                cur.close();
            return false;
        }
        try {
            count=cur.getCount();
        } catch (Throwable ex) {
            return false;
        }finally
        {
            if (cur != null)
                cur.close();
        }


        if(count > 0) return true;

        return false;

    }
    
    public void onReset() {
        
    }
    /**
     * 因为userid是变化的，因此重新创建底层表
     */
    protected void refreshTable() {
        // userId starts at 0, so the first call re-runs CREATE TABLE IF NOT EXISTS for any nonzero
        // uuid, and later calls do so only after the account changes.
        if (userId != IShareApplication.getInstance().getAccountManager().getUuid()) {
            userId = IShareApplication.getInstance().getAccountManager().getUuid();
            dbHelper.execSql(getCreateTableSql());
        }
    }
}
