/*
 * The fallback ActionProcessor: while it is enabled, each event goes to RecordStore.insert, which
 * stores the event instead of sending it now.
 */
package com.tencent.feedback.realtime;

import android.content.Context;

import com.tencent.feedback.common.record.EventRecord;
import com.tencent.feedback.common.record.RecordStore;

/**
 * Handles the records that are not sent at once: they are stored until the next upload.
 */
public final class AccountSession implements ActionProcessor {
	private final Context context;
	private boolean enabled = true;

	public AccountSession(Context context) {
		this.context = context;
	}

	public synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void process(EventRecord event) {
		synchronized (this) {
			if (!enabled) {
				return;
			}
		}
		// The insert runs outside the lock, so a slow queue does not block setEnabled.
		RecordStore.insert(context, event);
	}
}
