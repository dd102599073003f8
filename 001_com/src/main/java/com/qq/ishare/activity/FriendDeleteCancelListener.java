package com.qq.ishare.activity;

import android.content.DialogInterface;

/**
 * Cancel listener for 'delete friend' dialog.
 */
class FriendDeleteCancelListener implements DialogInterface.OnClickListener {

    /** The click listener. */
    final FriendDeleteClickListener clickListener;

    /**
     * Instantiates a new friend delete cancel listener.
     * 
     * @param listener
     *            the listener
     */
    FriendDeleteCancelListener(FriendDeleteClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; nothing is deleted and no progress is shown.
        dialog.dismiss();
    }
}
