/*
 * Sends a like (1) or an unlike (0), the opposite of the current liked flag, and makes the like
 * button unclickable so further taps are ignored.
 */
package com.qq.ishare.activity;

import android.view.View;

class FeedDetailLikeClickListener implements View.OnClickListener {

	final FeedDetailActivity activity;
	
	FeedDetailLikeClickListener(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		System.out.println("msendlikesomesharebtn1111");
		
		activity.activityRef.likeFeed(activity.feedInfo, !activity.liked ? (byte)1 : (byte)0);
		activity.likeButton.setClickable(false);
	}
}
