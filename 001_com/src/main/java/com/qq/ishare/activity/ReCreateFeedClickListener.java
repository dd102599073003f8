/*
 * Resends a feed that failed to post: the feed manager recreates it by id, the detail's type is
 * set to 1, the list redraws and the action dialog closes.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareFeedInfo;
import com.qq.ishare.utility.Log;

class ReCreateFeedClickListener implements View.OnClickListener {
    final IShareFeedInfo feedInfo;
    final IShareFeedDetailInfo feedDetailInfo;
    final HomeActivity homeActivity;

    ReCreateFeedClickListener(HomeActivity activity, IShareFeedInfo info, IShareFeedDetailInfo detailInfo) {
        this.homeActivity = activity;
        this.feedInfo = info;
        this.feedDetailInfo = detailInfo;
    }

	@Override
	public void onClick(View v) {

		Log.logInfo(HomeActivity.TAG, "reCreateFeed start!Thread id="
				+ Thread.currentThread().getId());

		homeActivity.creatFeedManager.reCreateFeed(feedInfo.id);
		Log.logInfo(HomeActivity.TAG, "reCreateFeed end!");
		// The type is changed locally right after the request, so the row redraws at once instead
		// of waiting for a callback.
		feedDetailInfo.type = 1;
		homeActivity.feedAdapter.notifyDataSetChanged();
		homeActivity.actionDialog.dismiss();
	}
}
