/*
 * Handles the delete option of the friend dialog by closing it and asking for confirmation in an
 * AlertDialog that names the friend's nick. Confirming passes the friend to
 * FriendDeleteConfirmListener, which calls the activity's deleteFriend; cancelling only dismisses.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData;

/**
 * Click listener for 'delete friends' option.
 */
class FriendDeleteClickListener implements View.OnClickListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new friend delete click listener.
     * 
     * @param activity
     *            the friends activity
     */
    FriendDeleteClickListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (friendsActivity.friendDialog != null) {
            friendsActivity.friendDialog.dismiss();
        }
        // The view's tag must hold the NormalFriendInfo of the friend, since its user's nick is
        // read for the message below.
        final FriendInfoData.NormalFriendInfo friendInfo = (FriendInfoData.NormalFriendInfo) v.getTag();
        AlertDialog.Builder builder = new AlertDialog.Builder(friendsActivity);
        builder.setTitle(R.string.delete_friend_title);
        builder.setMessage(String.format(friendsActivity.getResources().getString(R.string.delete_friend_message),
                friendInfo.getUser().nick));
        builder.setPositiveButton(R.string.dialog_sure, new FriendDeleteConfirmListener(this, friendInfo));
        builder.setNegativeButton(R.string.dialog_cancel, new FriendDeleteCancelListener(this));
        builder.show();
    }
}
