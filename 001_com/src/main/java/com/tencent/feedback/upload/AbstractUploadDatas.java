/*
 * Base of every upload source: subclasses supply the body and react to the result. The enabled
 * flag starts true and is kept under the instance lock.
 */
package com.tencent.feedback.upload;

import android.content.Context;

/**
 * Something to send: UploadHandler takes its bytes, posts them, then tells it whether the
 * collection server took them.
 */
public abstract class AbstractUploadDatas {
	protected final Context context;
	private boolean enabled = true;

	protected AbstractUploadDatas(Context context) {
		this.context = context;
	}

	/**
	 * The bytes to send, or null when there is nothing.
	 */
	public abstract byte[] getUploadDatas();

	/**
	 * UploadHandler.doUpload calls this only after posting a non-null body, with true only for a
	 * 200 reply.
	 */
	public abstract void done(boolean success);

	public synchronized void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public synchronized boolean isEnabled() {
		return enabled;
	}
}
