package com.qq.ishare.activity;

import android.content.DialogInterface;

import com.qq.ishare.adapter.FriendInfoData;

/**
 * Confirm listener for 'delete friend' dialog.
 */
class FriendDeleteConfirmListener implements DialogInterface.OnClickListener {

    /** The click listener. */
    final FriendDeleteClickListener clickListener;

    /** The friend info. */
    final FriendInfoData.NormalFriendInfo friendInfo;

    /**
     * Instantiates a new friend delete confirm listener.
     * 
     * @param listener
     *            the listener
     * @param info
     *            the info
     */
    FriendDeleteConfirmListener(FriendDeleteClickListener listener, FriendInfoData.NormalFriendInfo info) {
        clickListener = listener;
        friendInfo = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletion runs before the dialog closes; the result arrives later through the friend
        // callback.
        clickListener.friendsActivity.deleteFriend(friendInfo);
        dialog.dismiss();
    }
}
