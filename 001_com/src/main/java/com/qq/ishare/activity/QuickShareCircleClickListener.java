package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.model.IShareCircleInfo;

/**
 * Click listener for 'quick share' option in the circle dialog.
 */
class QuickShareCircleClickListener implements View.OnClickListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new quick share circle click listener.
     * 
     * @param activity
     *            the friends activity
     */
    QuickShareCircleClickListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (friendsActivity.circleDialog != null) {
            friendsActivity.circleDialog.dismiss();
        }
        final IShareCircleInfo circleInfo = (IShareCircleInfo) v.getTag();
        Intent intent = new Intent(friendsActivity, ShareActivity.class);
        intent.putExtra("isQuickShare", true);
        // The circle goes through as the extra, and request code 24 matches the friend quick
        // share.
        intent.putExtra("circleInfo", circleInfo);
        friendsActivity.startActivityForResult(intent, 24);
    }

}
