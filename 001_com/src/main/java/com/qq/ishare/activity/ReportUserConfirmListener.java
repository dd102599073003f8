package com.qq.ishare.activity;

import android.content.DialogInterface;

import com.qq.ishare.adapter.FriendInfoData;

/**
 * Confirm listener for 'report user' dialog.
 */
class ReportUserConfirmListener implements DialogInterface.OnClickListener {

    /** The click listener. */
    final ReportUserClickListener clickListener;

    /** The friend info. */
    final FriendInfoData.NormalFriendInfo friendInfo;

    /**
     * Instantiates a new report user confirm listener.
     * 
     * @param listener
     *            the click listener
     * @param info
     *            the friend info
     */
    ReportUserConfirmListener(ReportUserClickListener listener, FriendInfoData.NormalFriendInfo info) {
        clickListener = listener;
        friendInfo = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request is sent first; the progress dialog stays up until the other-manager callback
        // dismisses it.
        clickListener.friendsActivity.otherManager.reportUser(friendInfo.getUser(), "report user");

        // Progress is optional here; the report is still sent when no dialog exists.
        if (clickListener.friendsActivity.progressDialog != null) {
            clickListener.friendsActivity.progressDialog.show();
        }

        dialog.dismiss();
    }
}
