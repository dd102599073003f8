/*
 * Turns adapter notifications from the add-friends screen into friend-request calls on the
 * activity's newFriendManager and into profile navigation. onNotify switches on a command code:
 * codes 0 and 26 send a request, 1 accepts and 2 refuses, each passing the user held by the
 * AddFriendInfo payload and then showing the shared progress dialog. Code 8 opens the profile of
 * an IShareUserInfo payload, and the three-argument variant does nothing.
 */
package com.qq.ishare.activity;

import android.content.Intent;

import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

/**
 * Notify listener for AddFriendsActivity.
 */
class AddFriendsNotifyListener implements NotifyListener {

    /** The add friends activity. */
    final AddFriendsActivity addFriendsActivity;

    /**
     * Instantiates a new adds the friends notify listener.
     * 
     * @param activity
     *            the add friends activity
     */
    AddFriendsNotifyListener(AddFriendsActivity activity) {
        // Keeps the activity so the handler can reach its manager, progress dialog and resources.
        addFriendsActivity = activity;
    }

    /** Handles the add, agree and ignore commands and shows profiles. */
    @Override
    public void onNotify(int arg0, Object arg1) {
        // Codes not listed here have no effect; the payload type depends on the code,
        // AddFriendInfo for 0, 1, 2 and 26 and IShareUserInfo for 8.
        switch (arg0) {
        case 0:
            Log.logDebug("AddFriendsActivity", "notifyListener addFriend cmd add");
            // A null payload skips both the request and the dialog; the user inside is checked
            // only for the log line and is passed on as returned.
            FriendInfoData.AddFriendInfo friendInfo = (FriendInfoData.AddFriendInfo) arg1;
            if (friendInfo != null) {
                if (friendInfo.getUser() != null) {
                    Log.logDebug("AddFriendsActivity", "user uuid = " + friendInfo.getUser().uuid);
                }
                addFriendsActivity.newFriendManager.sendFriendRequest(friendInfo.getUser());
                // The dialog is optional; when present it is shown after the request is sent, with
                // the same adding-friend message that all four request cases use.
                if (addFriendsActivity.progressDialog != null) {
                    addFriendsActivity.progressDialog.setMessage((addFriendsActivity.getResources()
                            .getString(R.string.adding_friend)));
                    addFriendsActivity.progressDialog.show();
                }
            }
            break;
        case 1:
            Log.logDebug("AddFriendsActivity", "notifyListener addFriend cmd agreen");
            friendInfo = (FriendInfoData.AddFriendInfo) arg1;
            if (friendInfo != null) {
                // Accepting goes through the same dialog path as adding, so the adding-friend text
                // is shown here as well.
                addFriendsActivity.newFriendManager.acceptFriendRequest(friendInfo.getUser());
                if (addFriendsActivity.progressDialog != null) {
                    addFriendsActivity.progressDialog.setMessage((addFriendsActivity.getResources()
                            .getString(R.string.adding_friend)));
                    addFriendsActivity.progressDialog.show();
                }
            }
            break;
        case 2:
            Log.logDebug("AddFriendsActivity", "notifyListener addFriend cmd ingore");
            friendInfo = (FriendInfoData.AddFriendInfo) arg1;
            if (friendInfo != null) {
                // Refusing also reuses the adding-friend text for the progress message.
                addFriendsActivity.newFriendManager.refuseFriendRequest(friendInfo.getUser());
                if (addFriendsActivity.progressDialog != null) {
                    addFriendsActivity.progressDialog.setMessage((addFriendsActivity.getResources()
                            .getString(R.string.adding_friend)));
                    addFriendsActivity.progressDialog.show();
                }
            }
            break;
        // Code 26 runs the same steps as code 0; only the log text differs.
        case 26:
            Log.logDebug("AddFriendsActivity", "notifyListener addFriend cmd add NOT share");
            friendInfo = (FriendInfoData.AddFriendInfo) arg1;
            if (friendInfo != null) {
                if (friendInfo.getUser() != null) {
                    Log.logDebug("AddFriendsActivity", "user uuid = " + friendInfo.getUser().uuid);
                }
                addFriendsActivity.newFriendManager.sendFriendRequest(friendInfo.getUser());
                if (addFriendsActivity.progressDialog != null) {
                    addFriendsActivity.progressDialog.setMessage((addFriendsActivity.getResources()
                            .getString(R.string.adding_friend)));
                    addFriendsActivity.progressDialog.show();
                }
            }
            break;
        case 8:
            IShareUserInfo shareUserInfo = (IShareUserInfo) arg1;
            if (shareUserInfo != null) {
                Intent intent = new Intent(addFriendsActivity, ProfileMainActivity.class);
                intent.putExtra(ProfileMainActivity.EXTRA_USER_INFO, shareUserInfo);
                // Started for a result under AddFriendsActivity.requestCodeSearch, so the
                // activity's result handling sees the profile screen's outcome under that code.
                addFriendsActivity.startActivityForResult(intent, AddFriendsActivity.requestCodeSearch);
            }
            break;
        }
    }

    /**
     * Three-argument notifications are ignored by this listener.
     */
    @Override
    public void onNotify(int arg0, Object arg1, Object arg2) {
    }
}
