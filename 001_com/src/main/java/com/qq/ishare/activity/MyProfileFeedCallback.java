/*
 * Feed-manager callback for the own-profile screen: it forwards each personal-feed load result
 * (local, new or more) and each load failure to the matching MyProfileActivity method. It also
 * sets and clears the pending mark on a feed while that feed is being deleted.
 */
package com.qq.ishare.activity;

import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class MyProfileFeedCallback extends FeedManagerCallback.Stub {
	final MyProfileActivity activity;

	MyProfileFeedCallback(MyProfileActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onNewPersonalFeedsLoaded(long userId, boolean hasMore,
			ArrayList<IShareFeedDetailInfo> feedList) {
		activity.onFeedsRefreshed(userId, hasMore, feedList);
	}
	@Override
	public void onLocalPersonalFeedsLoaded(long userId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {
		activity.onInitialFeedsLoaded(userId, hasMore, feeds);
	}
	@Override
	public void onMorePersonalFeedsLoaded(long userId, boolean hasMore,
			ArrayList<IShareFeedDetailInfo> feedList) {
		activity.onMoreFeedsLoaded(userId, hasMore, feedList);
	}
	
	@Override
	public void onDeleteShareSuccess(long feedId) {
		activity.onFeedDeleted(feedId);
	}

	/**
	 * Marks the feed as pending in the adapter while the delete runs; this is skipped when the
	 * list adapter has not been built yet.
	 */
	@Override
	public void onDeletingShare(long feedId) {
		if (activity.feedAdapter != null) {
        	Log.logInfo("DeleteFeed", "onDeletingShare in MyProfileActivity, feedId=" + feedId);
        	activity.feedAdapter.markPending(feedId);
        }
	}

	/**
	 * A feed the server reports as gone is removed from the list in the same way as a completed
	 * delete.
	 */
	@Override
	public void onFeedNotExist(long feedId) {
		activity.onFeedDeleted(feedId);
	}
	
	/**
	 * Clears the pending mark so the row returns to normal, then reports the network error even
	 * when no adapter exists.
	 */
	@Override
	public void onDeleteShareNetError(long feedId) {
		if (activity.feedAdapter != null) {
        	Log.logInfo("DeleteFeed", "onDeleteShareNetError in MyProfileActivity, feedId=" + feedId);
        	activity.feedAdapter.unmarkPending(feedId);
        }
		Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
	}
	
	
	@Override
	public void onGetNewPersonalFeedsFailed(long userId) {
		activity.onRefreshFailed(userId);
	}

	@Override
	public void onGetMorePersonalFeedsFailed(long userId) {
		activity.onLoadMoreFailed(userId);
	}
}
