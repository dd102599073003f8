package com.qq.ishare.activity;

import android.content.Intent;

import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.model.IShareUserInfo;

/**
 * Notify listener for MyFriendsActivity.
 */
class FriendsNotifyListener implements NotifyListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new friends notify listener.
     * 
     * @param activity
     *            the friends activity
     */
    FriendsNotifyListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    /** Shows the friend options or the profile of the clicked user. */
    @Override
    public void onNotify(int arg0, Object arg1) {
        // Command 7 opens the options dialog for a friend row; command 8 opens the user's profile.
        switch (arg0) {
        case 7:
            FriendInfoData.NormalFriendInfo normalFriendInfo = (FriendInfoData.NormalFriendInfo) arg1;
            if (normalFriendInfo != null) {
                // A null tag shows nothing, so the options dialog never opens with no friend.
                friendsActivity.showFriendOptions(normalFriendInfo);
            }
            break;
        case 8:
            IShareUserInfo shareUserInfo = (IShareUserInfo) arg1;
            if (shareUserInfo != null) {
                Intent intent = new Intent(friendsActivity, ProfileMainActivity.class);
                intent.putExtra(ProfileMainActivity.EXTRA_USER_INFO, shareUserInfo);
                friendsActivity.startActivity(intent);
            }
            break;
        }
    }

    /**
     * This listener handles no notify with data.
     */
    @Override
    public void onNotify(int arg0, Object arg1, Object arg2) {
    }

}
