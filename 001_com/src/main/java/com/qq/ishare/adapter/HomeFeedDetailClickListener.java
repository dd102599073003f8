/*
 * Opens the feed detail screen for the entry held in the clicked view's tag. Because the entry
 * comes from the tag, one instance can serve many views.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.activity.FeedDetailActivity;
import com.qq.ishare.model.IShareFeedDetailInfo;

class HomeFeedDetailClickListener implements View.OnClickListener {
    final HomeFeedAdapter adapter;

    HomeFeedDetailClickListener(HomeFeedAdapter aAdapter) {
        super();
        adapter = aAdapter;
    }

    @Override
    public void onClick(View v) {
        IShareFeedDetailInfo detailInfo = (IShareFeedDetailInfo) v.getTag();
        // Only type 0 entries that have a feed the adapter has not marked open the detail screen;
        // other entries are ignored. The tag must be an IShareFeedDetailInfo or the cast throws.
        if (detailInfo.type == 0 && detailInfo.feed != null
                && !adapter.isFeedMarked(detailInfo.feed.id)) {
            Intent intent = new Intent(adapter.context, FeedDetailActivity.class);
            intent.putExtra(FeedDetailActivity.EXTRA_FEED_ID, detailInfo.feed.id);
            adapter.context.startActivity(intent);
        }
    }

}
