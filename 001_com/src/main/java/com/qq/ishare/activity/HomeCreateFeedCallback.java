/*
 * Keeps the home feed list in step with feed creation. A created or updated feed is added to the
 * adapter or updated there, and a failed one is removed by its local id; after an update the list
 * scrolls back to the top.
 */
package com.qq.ishare.activity;

import android.widget.Toast;

import com.qq.ishare.manager.callback.CreatFeedCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;

class HomeCreateFeedCallback extends CreatFeedCallback.Stub {
    final HomeActivity homeActivity;

    HomeCreateFeedCallback(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void onFeedCreated(IShareFeedDetailInfo feedInfo) {
		if (null != homeActivity.feedAdapter) {
			homeActivity.feedAdapter.addOrUpdateFeed(feedInfo);
		}
	}

	@Override
	public void onCreateError(Long localId, int type, String message) {
		if (null != homeActivity.feedAdapter) {
			homeActivity.feedAdapter.removeFeedByLocalId(localId.longValue());
			// Only types -2 and -3 show the given message as a toast; any other failure just
			// removes the row.
			if (type == -2) {
				Toast.makeText(homeActivity.getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
			} else if (type == -3) {
				Toast.makeText(homeActivity.getApplicationContext(), message,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFeedUpdated(IShareFeedDetailInfo feedInfo) {
		if ((null == feedInfo) || (null == homeActivity.feedAdapter)) {
			return;
		}
		
		homeActivity.feedAdapter.addOrUpdateFeed(feedInfo);
		// Posting with a 50 ms delay, rather than scrolling at once, gives the list a chance to
		// apply the changed data first.
		homeActivity.listView.postDelayed(new ScrollToTopAfterCreateRunnable(this), 50);
	}
}
