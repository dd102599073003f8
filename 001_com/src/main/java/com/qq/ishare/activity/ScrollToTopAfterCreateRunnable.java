/*
 * Scrolls the home list to its first row, reaching the list through the create-feed callback that
 * posts this runnable.
 */
package com.qq.ishare.activity;

class ScrollToTopAfterCreateRunnable implements Runnable {
    final HomeCreateFeedCallback callback;

    ScrollToTopAfterCreateRunnable(HomeCreateFeedCallback callback) {
        this.callback = callback;
    }

	@Override
	public void run() {
		callback.homeActivity.listView.setSelection(0);
	}
}
