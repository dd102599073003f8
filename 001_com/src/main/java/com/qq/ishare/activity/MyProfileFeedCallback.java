package com.qq.ishare.activity;

import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Forwards feed manager events to the profile activity.
 */
class MyProfileFeedCallback extends FeedManagerCallback.Stub {
	final MyProfileActivity activity;

	MyProfileFeedCallback(MyProfileActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFeedListReceived(long requestId, boolean hasMore,
			ArrayList<IShareFeedDetailInfo> feedList) {
		activity.handleFeedListReceived(requestId, hasMore, feedList);
	}
	@Override
	public void onFeedListUpdated(long feedId, boolean isLiked, ArrayList<IShareFeedDetailInfo> likeUserList) {
		activity.handleFeedListUpdated(feedId, isLiked, likeUserList);
	}
	@Override
	public void onFeedListAppended(long requestId, boolean hasMore,
			ArrayList<IShareFeedDetailInfo> feedList) {
		activity.handleFeedListAppended(requestId, hasMore, feedList);
	}
	
	@Override
	public void onDeleteShareSuccess(long feedId) {
		activity.SetPhotoAlbumUrl(feedId);
	}

	/**
	 * The adapter may not exist yet; in that case the pending mark is skipped.
	 */
	@Override
	public void onDeletingShare(long feedId) {
		if (activity.feedAdapter != null) {
        	Log.i("DeleteFeed", "onDeletingShare in MyProfileActivity, feedId=" + feedId);
        	activity.feedAdapter.markPending(feedId);
        }
	}

	@Override
	public void onShareRemoved(long feedId) {
		activity.SetPhotoAlbumUrl(feedId);
	}
	
	@Override
	public void onDeleteShareNetError(long feedId) {
		if (activity.feedAdapter != null) {
        	Log.i("DeleteFeed", "onDeleteShareNetError in MyProfileActivity, feedId=" + feedId);
        	activity.feedAdapter.unmarkPending(feedId);
        }
		Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
	}
	
	
	@Override
	public void onFeedChanged(long feedId) {
		activity.handleFeedChanged(feedId);
	}

	@Override
	public void onFeedDetailChanged(long feedId) {
		activity.handleFeedDetailChanged(feedId);
	}
}
