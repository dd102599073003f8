/*
 * Opens the feed detail screen for one entry fixed at construction, rather than reading the entry
 * from the clicked view's tag.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.activity.FeedDetailActivity;
import com.qq.ishare.model.IShareFeedDetailInfo;

class HomeFeedDetailInfoClickListener implements View.OnClickListener {
    final HomeFeedAdapter adapter;
    final IShareFeedDetailInfo info;

    HomeFeedDetailInfoClickListener(HomeFeedAdapter aAdapter, IShareFeedDetailInfo aInfo) {
        super();
        adapter = aAdapter;
        info = aInfo;
    }

    @Override
    public void onClick(View v) {
        // The screen is launched only for type 0 entries that carry a feed whose id the adapter
        // has not marked. The feed id is passed under FeedDetailActivity.EXTRA_FEED_ID.
        if (info.type == 0 && info.feed != null
                && !adapter.isFeedMarked(info.feed.id)) {
            Intent intent = new Intent(adapter.context, FeedDetailActivity.class);
            intent.putExtra(FeedDetailActivity.EXTRA_FEED_ID, info.feed.id);
            adapter.context.startActivity(intent);
        }
    }
}
