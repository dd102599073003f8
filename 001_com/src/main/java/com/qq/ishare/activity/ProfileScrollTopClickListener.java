/*
 * Tap handler that scrolls ProfileActivity's feed list back to row 0.
 */
package com.qq.ishare.activity;

import android.view.View;

/**
 * @Description 单击时将列表滚动到顶部
 */
class ProfileScrollTopClickListener implements View.OnClickListener {
    

        final ProfileActivity activity;
        ProfileScrollTopClickListener(ProfileActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            
            // Does nothing while the list is null or has no child rows yet.
            if(activity.feedListView != null && activity.feedListView.getChildCount() > 0)
                activity.feedListView.setSelection(0);
        }

}
