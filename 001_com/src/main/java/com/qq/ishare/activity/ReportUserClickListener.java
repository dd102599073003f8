/*
 * Handles the report option of the friend dialog by closing it and asking, in an AlertDialog that
 * names the friend's nick, whether to report. Confirming hands the friend to
 * ReportUserConfirmListener, which sends the report and shows the progress dialog;
 * FriendsOtherCallback then handles the result.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData;

/**
 * Click listener for 'report user' option.
 */
class ReportUserClickListener implements View.OnClickListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new report user click listener.
     * 
     * @param activity
     *            the friends activity
     */
    ReportUserClickListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (friendsActivity.friendDialog != null) {
            friendsActivity.friendDialog.dismiss();
        }
        final FriendInfoData.NormalFriendInfo friendInfo = (FriendInfoData.NormalFriendInfo) v.getTag();
        // A view without a friend tag only closes the friend dialog and shows nothing else.
        if (friendInfo == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(friendsActivity);
        builder.setTitle(R.string.report_user_title);
        builder.setMessage(String.format(friendsActivity.getResources().getString(R.string.report_user_message),
                friendInfo.getUser().nick));
        builder.setPositiveButton(R.string.dialog_sure, new ReportUserConfirmListener(this, friendInfo));
        builder.setNegativeButton(R.string.dialog_cancel, new ReportUserCancelListener(this));
        builder.show();
    }
}
