/*
 * Deletes a feed from the home list when its action item is tapped: the feed manager removes it by
 * id, the adapter drops its row and redraws, and the action dialog closes.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareFeedInfo;

class DeleteFeedClickListener implements View.OnClickListener {
    final IShareFeedInfo feedInfo;
    final IShareFeedDetailInfo feedDetailInfo;
    final HomeActivity homeActivity;

    DeleteFeedClickListener(HomeActivity activity, IShareFeedInfo info, IShareFeedDetailInfo detailInfo) {
        this.homeActivity = activity;
        this.feedInfo = info;
        this.feedDetailInfo = detailInfo;
    }

	@Override
	public void onClick(View v) {
		// The manager is given the summary's id while the adapter is given the detail object, so
		// both must describe the same feed.
		homeActivity.creatFeedManager.removeFeed(feedInfo.id);
		homeActivity.feedAdapter.removeFeed(feedDetailInfo);
		homeActivity.feedAdapter.notifyDataSetChanged();
		homeActivity.actionDialog.dismiss();
	}
}
