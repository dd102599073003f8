/*
 * Relays feed manager events to the home activity: refresh, load-more and local-load results and
 * their failures each go to a matching activity method. A feed being deleted is marked on the
 * adapter, then unmarked when the delete succeeds or hits a network error. Only success also
 * removes the feed, through the same method used when the server reports a feed that no longer
 * exists.
 */
package com.qq.ishare.activity;

import GardaNix.SCLikeSomeSharesRsp;

import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Forwards feed manager events to the home activity.
 */
class HomeFeedManagerCallback extends FeedManagerCallback.Stub {
    final HomeActivity homeActivity;

    HomeFeedManagerCallback(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void onGetNewHomeFeedsFailed() {
		homeActivity.onRefreshError();
	}

	@Override
	public void onLikeSharesReceived(SCLikeSomeSharesRsp msg) {
		homeActivity.onSharesLoaded(msg);
	}

	@Override
	public void onFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feedList) {
		homeActivity.onRefreshedFeeds(hasMore, feedList);
	}

	@Override
	public void onGetMoreHomeFeedsFailed() {
		homeActivity.onLoadError();
	}
	
	@Override
	public void onMoreFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feedList) {
		homeActivity.onMoreFeedsLoaded(hasMore, feedList);
	}

	@Override
	public void onLocalHomeFeedsLoaded(boolean hasMore, ArrayList<IShareFeedDetailInfo> feedList) {
		homeActivity.onLocalFeedsLoaded(hasMore, feedList);
	}

	@Override
	public void onFeedNotExist(long serverId) {
		homeActivity.onFeedDeleted(serverId);
	}

	@Override
	public void onDeletingShare(long serverId) {
		// Each of the three delete events does nothing while the adapter is null, so an event that
		// arrives before the list exists is dropped.
		if (null != homeActivity.feedAdapter) {
			Log.logInfo("DeleteFeed", "onDeletingShare in HomeActivity, feedId=" + serverId);
			homeActivity.feedAdapter.markFeed(serverId);
		}
	}

	@Override
	public void onDeleteShareSuccess(long serverId) {
		if (null != homeActivity.feedAdapter) {
			homeActivity.feedAdapter.unmarkFeed(serverId);
			homeActivity.onFeedDeleted(serverId);
		}
	}

	@Override
	public void onDeleteShareNetError(long serverId) {
		// On a network error the mark is lifted but the feed stays in the list.
		if (homeActivity.feedAdapter != null) {
			Log.logInfo("DeleteFeed", "onDeleteShareNetError in HomeActivity, feedId=" + serverId);
			homeActivity.feedAdapter.unmarkFeed(serverId);
		}
	}

}
