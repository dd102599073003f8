/*
 * Toggles the like state of the feed entry stored in the clicked view's tag by asking the home
 * activity to set the new status.
 */
package com.qq.ishare.adapter;

import android.view.View;

import com.qq.ishare.activity.HomeActivity;
import com.qq.ishare.model.IShareFeedDetailInfo;

class HomeFeedLikeClickListener implements View.OnClickListener {
    final HomeFeedAdapter adapter;

    HomeFeedLikeClickListener(HomeFeedAdapter aAdapter) {
        super();
        adapter = aAdapter;
    }

    @Override
    public void onClick(View v) {
        IShareFeedDetailInfo myDetailInfo = (IShareFeedDetailInfo) v.getTag();
        // A flag of 1 becomes 0, and any other flag becomes 1. adapter.context must be a
        // HomeActivity or the cast below throws.
        boolean like = (myDetailInfo.flag == 1);
        like = !like;
        ((HomeActivity) adapter.context).setFeedStatus(myDetailInfo, (byte) (like ? 1 : 0));
        // The view stays unclickable after the request; nothing here enables it again.
        v.setClickable(false);
    }
}
