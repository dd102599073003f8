/*
 * Turns records into text for storing and sending. insert wraps one record's line in an
 * AnalyticsBean and queues it, and toBytes makes that line. toLines joins many records into one
 * newline-ended upload body, whether they are fresh EventRecords or stored beans whose bytes came
 * from toBytes.
 */
package com.tencent.feedback.common.record;

import android.content.Context;

import com.tencent.feedback.common.CommonUtil;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Keeps user action records on the device until they are sent: each record becomes one line of
 * text, queued on the insert thread, which writes them to the database in batches.
 */
public final class RecordStore {
	/** Record type of user actions; UserActionRecord counts and clears types 3 to 5. */
	public static final int TYPE_USER_ACTION = 3;
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static boolean insert(Context context, EventRecord record) {
		if (context == null || record == null) {
			return false;
		}
		AnalyticsBeanInsertThread thread = AnalyticsBeanInsertThread.getInstance(context);
		AnalyticsBean bean = new AnalyticsBean(TYPE_USER_ACTION, 1, record.getTime(), toBytes(record));
		// A false result means the record was neither queued nor stored; AccountSession and
		// RealTimeDatas do not check it.
		return thread != null && thread.addItem(bean, 1);
	}

	/**
	 * type, time, name and the extras, tab-separated.
	 */
	public static byte[] toBytes(EventRecord record) {
		// Example: type 3, time 1000, name "click" and extras {a=1} give "3\t1000\tclick\ta=1"; a
		// record with no extras ends in a tab.
		return (record.getType() + "\t" + record.getTime() + "\t" + record.getName() + "\t"
				+ CommonUtil.mapToString(record.getExtras())).getBytes(UTF8);
	}

	/**
	 * The records as lines, one each; a list holds EventRecords or stored AnalyticsBeans.
	 */
	public static byte[] toLines(List records) {
		StringBuilder sb = new StringBuilder();
		for (Object item : records) {
			byte[] line = item instanceof AnalyticsBean ? ((AnalyticsBean) item).getData()
					: toBytes((EventRecord) item);
			// A bean with no data still adds an empty line, so the body has exactly one line per
			// record.
			sb.append(line == null ? "" : new String(line, UTF8)).append('\n');
		}
		return sb.toString().getBytes(UTF8);
	}
}
