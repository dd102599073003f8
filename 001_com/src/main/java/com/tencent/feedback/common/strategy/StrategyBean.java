/*
 * Plain holder of two switches, both true at start; only the user action switch has a setter, so
 * uploadEnabled stays true.
 */
package com.tencent.feedback.common.strategy;

/**
 * What may be recorded and sent. Uploading is on unless a collection server's strategy turns it
 * off; the one here sends none.
 */
public class StrategyBean {
	private boolean userActionEnabled = true;
	private boolean uploadEnabled = true;

	public void setUserActionEnabled(boolean enabled) {
		userActionEnabled = enabled;
	}

	public boolean isUserActionEnabled() {
		return userActionEnabled;
	}

	public boolean isUploadEnabled() {
		return uploadEnabled;
	}
}
