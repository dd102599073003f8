package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.utility.Log;

/**
 * Click listener for 'add friend' button.
 */
class AddFriendClickListener implements View.OnClickListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new adds the friend click listener.
     * 
     * @param activity
     *            the friends activity
     */
    AddFriendClickListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.logDebug("TAG", "mAddFriendView click");
        // It is the add-circle button that is turned off here, which blocks a second launch until
        // the result returns.
        friendsActivity.addCircleButton.setClickable(false);
        Intent addFriendIntent = new Intent(friendsActivity, AddFriendsActivity.class);
        friendsActivity.startActivityForResult(addFriendIntent, 11);
    }
}
