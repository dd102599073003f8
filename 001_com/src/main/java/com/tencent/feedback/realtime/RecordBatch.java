/*
 * Upload source for a fixed set of real-time records; after the upload, getPendingList tells the
 * caller whether they still need handling.
 */
package com.tencent.feedback.realtime;

import android.content.Context;

import com.tencent.feedback.common.record.RecordStore;
import com.tencent.feedback.upload.AbstractUploadDatas;

import java.util.ArrayList;
import java.util.List;

/**
 * One batch of real-time records. Until the server has taken it, the whole batch is pending. The
 * records are copied, since the process thread reuses its batch list while the upload runs.
 */
final class RecordBatch extends AbstractUploadDatas {
	private final List records;
	private boolean sent;

	RecordBatch(Context context, List records) {
		super(context);
		// A null list stays null, and a null or empty copy gives no upload body.
		this.records = records == null ? null : new ArrayList(records);
	}

	@Override
	public byte[] getUploadDatas() {
		return records == null || records.isEmpty() ? null : RecordStore.toLines(records);
	}

	@Override
	public synchronized void done(boolean success) {
		sent = success;
	}

	public synchronized List getPendingList() {
		// Null only after a successful done; before any upload or after a failure it returns the
		// copied records.
		return sent ? null : records;
	}
}
