/*
 * Scrolls the home activity's list to its first row when run.
 */
package com.qq.ishare.activity;

class ScrollToTopRunnable implements Runnable {
    final HomeActivity homeActivity;

    ScrollToTopRunnable(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void run() {
		homeActivity.listView.setSelection(0);
	}
}
