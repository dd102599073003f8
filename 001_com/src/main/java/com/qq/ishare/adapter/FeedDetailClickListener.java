/*
 * Shows the home screen's feed menu for the feed detail stored as the clicked view's plain tag;
 * the adapter's context must be a HomeActivity or the cast throws.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.activity.HomeActivity;
import com.qq.ishare.model.IShareFeedDetailInfo;

class FeedDetailClickListener implements View.OnClickListener {
	
	final HomeFeedAdapter adapter;

	FeedDetailClickListener(HomeFeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		IShareFeedDetailInfo inf = (IShareFeedDetailInfo)v.getTag();
		HomeActivity ac = (HomeActivity)adapter.context;
		ac.showFeedMenu(inf);
	}
	
}
