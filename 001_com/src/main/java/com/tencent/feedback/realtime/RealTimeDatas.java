/*
 * Drains the records waiting in RealTimeProcessThread into one upload body. On failure, it hands
 * each record to RecordStore so it is stored. taken holds the drained list from getUploadDatas
 * until done, so the two calls must alternate.
 */
package com.tencent.feedback.realtime;

import android.content.Context;

import com.tencent.feedback.common.record.EventRecord;
import com.tencent.feedback.common.record.RecordStore;
import com.tencent.feedback.upload.AbstractUploadDatas;

import java.util.List;

/**
 * The real-time records still waiting in the process thread; those that fail to go out are
 * stored.
 */
public final class RealTimeDatas extends AbstractUploadDatas {
	private final RealTimeProcessThread thread;
	private List taken;

	public RealTimeDatas(Context context, RealTimeProcessThread thread) {
		super(context);
		this.thread = thread;
	}

	@Override
	public synchronized byte[] getUploadDatas() {
		// Each call takes a fresh list from the thread, and done acts on the list taken last.
		taken = thread == null ? null : thread.getCommonList();
		return taken == null ? null : RecordStore.toLines(taken);
	}

	@Override
	public synchronized void done(boolean success) {
		if (!success && taken != null) {
			for (Object record : taken) {
				RecordStore.insert(context, (EventRecord) record);
			}
		}
		taken = null;
	}
}
