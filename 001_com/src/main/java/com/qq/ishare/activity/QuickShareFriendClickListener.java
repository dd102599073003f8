package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.adapter.FriendInfoData;

/**
 * Click listener for quick share friend option.
 */
class QuickShareFriendClickListener implements View.OnClickListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new quick share friend click listener.
     * 
     * @param activity
     *            the friends activity
     */
    QuickShareFriendClickListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (friendsActivity.friendDialog != null) {
            friendsActivity.friendDialog.dismiss();
        }
        // No null check: a view without a friend tag throws when getUser is called.
        final FriendInfoData.NormalFriendInfo friendInfo = (FriendInfoData.NormalFriendInfo) v.getTag();
        Intent intent = new Intent(friendsActivity, ShareActivity.class);
        intent.putExtra("isQuickShare", true);
        intent.putExtra("userInfo", friendInfo.getUser());
        // Request code 24 is shared with the circle quick share, so both results arrive on the
        // same path.
        friendsActivity.startActivityForResult(intent, 24);
    }
}
