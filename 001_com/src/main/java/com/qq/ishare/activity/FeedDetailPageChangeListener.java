/*
 * Stores the index of the newly shown page in the activity's readerPage field. Nothing else
 * happens.
 */
package com.qq.ishare.activity;

import com.qq.ishare.component.OnViewChangeListener;

class FeedDetailPageChangeListener implements OnViewChangeListener {
	
	final FeedDetailActivity activity;
	
	FeedDetailPageChangeListener(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onViewChanged(int index) {
		activity.readerPage = index;
	}
}
