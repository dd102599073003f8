package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.view.View;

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
        // The tag is not null-checked, so a row without a NormalFriendInfo tag throws when the
        // nickname is read.
        final FriendInfoData.NormalFriendInfo friendInfo = (FriendInfoData.NormalFriendInfo) v.getTag();
        AlertDialog.Builder builder = new AlertDialog.Builder(friendsActivity);
        builder.setTitle(2131099767);
        builder.setMessage(String.format(friendsActivity.getResources().getString(2131099768),
                friendInfo.getUser().nick));
        // The friend is captured now, so the confirm button acts on this row even if the tag
        // changes later.
        builder.setPositiveButton(2131099769, new FriendDeleteConfirmListener(this, friendInfo));
        builder.setNegativeButton(2131099770, new FriendDeleteCancelListener(this));
        builder.show();
    }
}
