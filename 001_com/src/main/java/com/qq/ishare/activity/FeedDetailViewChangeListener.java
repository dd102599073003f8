/*
 * Records the newly shown view index in the activity's readerPage, the same field that
 * FeedDetailPageChangeListener sets.
 */
package com.qq.ishare.activity;

import com.qq.ishare.component.OnViewChangeListener;

class FeedDetailViewChangeListener implements OnViewChangeListener {
	
	final FeedDetailActivity activity;
	
	FeedDetailViewChangeListener(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onViewChanged(int index) {
		activity.readerPage = index;
	}

}
