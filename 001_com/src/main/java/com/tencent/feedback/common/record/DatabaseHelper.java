/*
 * Opens the single SQLite database of records waiting to be sent and creates its one table.
 */
package com.tencent.feedback.common.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The records waiting to be sent, in table "ao" (AnalyticsDao): priority, time, type, the
 * record's bytes and their length.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "feedback_records.db";
	private static final int DB_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS lets this statement also run from onUpgrade right after the drop.
		db.execSQL("CREATE TABLE IF NOT EXISTS ao (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "_prority INTEGER, _time INTEGER, _type INTEGER, _datas BLOB, _length INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade throws away every stored record instead of converting it, then builds the
		// empty table again.
		db.execSQL("DROP TABLE IF EXISTS ao");
		onCreate(db);
	}
}
