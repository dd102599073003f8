package com.qq.ishare.activity;

import android.widget.AbsListView;

/**
 * Delayed follow-up for scroll-to-top, repeating at 100 ms intervals.
 */
class HomeScrollToTopRunnable implements Runnable {

	final HomeScrollToTopClickListener parent;
	
	int count;
	
	HomeScrollToTopRunnable(HomeScrollToTopClickListener parent) {
		super();
		
		this.parent = parent;
		count = 0;
	}
	
	// Re-checks up to three times while the list is still flinging.
	@Override
	public void run() {
		// Stops after three runs, about 300 ms, even if still flinging.
		if(count == 3) {
			return;
		}
		count++;
		if (parent.activity.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			parent.handler.postDelayed(this, 100);
		}
	}
}
