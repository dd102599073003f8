package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.component.GroupLogoButton;
import com.qq.ishare.model.IShareCircleInfo;

/**
 * Click listener for circle logo.
 */
class CircleLogoClickListener implements View.OnClickListener {

    /** The logo button. */
    final GroupLogoButton logoButton;

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new circle logo click listener.
     * 
     * @param activity
     *            the friends activity
     * @param button
     *            the logo button
     */
    CircleLogoClickListener(MyFriendsActivity activity, GroupLogoButton button) {
        friendsActivity = activity;
        logoButton = button;
    }

    @Override
    public void onClick(View v) {
        // The button is turned off before launching so a double tap starts one page only; without
        // a tag it is turned back on.
        if (logoButton.isClickable()) {
            logoButton.setClickable(false);
            IShareCircleInfo tag = (IShareCircleInfo) v.getTag();
            if (tag != null) {
                Intent intent = new Intent(friendsActivity, CircleManagerActivity.class);
                intent.putExtra("CircleInfoToUI", tag);
                // The manager page receives the full friend count together with the circle.
                intent.putExtra("AllUserCount", friendsActivity.friendList.size());
                friendsActivity.startActivityForResult(intent, 10);
            } else {
                logoButton.setClickable(true);
            }
        }
    }
}
