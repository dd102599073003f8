/*
 * Feed-manager callback for ProfileActivity: personal-feed load results and failures are forwarded
 * to activity methods. A successful delete is handled here instead: the row is removed, a short
 * list is topped up from the server, and the empty state is refreshed.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class ProfileFeedCallback extends FeedManagerCallback.Stub{
                final ProfileActivity activity;
                ProfileFeedCallback(ProfileActivity activity){
                    super();
                    this.activity = activity;
                }
                @Override
                public void onNewPersonalFeedsLoaded(long userId, 
                        boolean hasMore, ArrayList<IShareFeedDetailInfo> feedList) {
                    
                    activity.onRefreshFeeds(userId, hasMore, feedList);
                    
                }
                @Override
                public void onLocalPersonalFeedsLoaded(long userId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feeds) {
                    
                    activity.onRefreshFeedsDelayed(userId, hasMore, feeds);
                    
                }
                @Override
                public void onMorePersonalFeedsLoaded(long userId, 
                        boolean hasMore, ArrayList<IShareFeedDetailInfo> feedList) {
                    
                    activity.onLoadMoreFeeds(userId, hasMore, feedList);
        
                }
        
                /**
                 * A null result from removeFeed means the id was not in the list, and then nothing
                 * else happens.
                 */
                @Override
                public void onDeleteShareSuccess(long feedId) {
                    if (activity.feedAdapter.removeFeed(feedId) != null) {
		            	Log.logInfo("DeleteFeed", "onDeleteShareSucess in MyProfileActivity, feedId=" + feedId);
		            	activity.feedAdapter.notifyDataSetChanged();
		            	
		            	int size = activity.feedAdapter.getCount();
		            	// The next page is fetched when the list has shrunk to 10 rows or fewer,
		            	// more feeds exist and no load is running. Example: with 10 rows left, the
		            	// item at index 9 supplies the time cursor.
		            	if (size <= 10 && activity.hasMore && !activity.isLoadingMore) {
		            		Log.logInfo("DeleteFeed", "onDeleteShareSucess in MyProfileActivity, feedId=" + feedId + ": will get more");
		             		IShareFeedDetailInfo nextFeed = (IShareFeedDetailInfo) activity.feedAdapter.getItem(size - 1);
		             		if (nextFeed != null) {
		             			Log.logInfo("DeleteFeed", "onDeleteShareSucess in MyProfileActivity, feedId=" + feedId + ": getting more");
		             			// isLoadingMore is set before the request, so a second delete in
		             			// the meantime starts no extra fetch; the loading footer is shown
		             			// as well.
		             			activity.isLoadingMore = true;
		             			activity.loadMoreView.setVisibility(View.VISIBLE);
		             			// This call passes 1 and the last row's feed time, whereas the
		             			// first-page loads in ProfileFriendCallback pass 0 and 0L.
		             			IShareApplication.getInstance().getFeedManager().getPersonalFeeds(activity.userInfo.uuid, 
		 	                            1, nextFeed.feed.time);
		             		}
		            	}
		            	// Runs after every removal, whether or not more feeds are fetched, so a
		            	// list that is now empty shows its empty state.
		            	activity.updateEmptyState();
	            	}
                }
    
                @Override
                public void onGetNewPersonalFeedsFailed(long userId) {
                    activity.onRefreshError(userId);
                }
                @Override
                public void onGetMorePersonalFeedsFailed(long userId) {
                    activity.onLoadMoreError(userId);
                    
                }
    
            }
