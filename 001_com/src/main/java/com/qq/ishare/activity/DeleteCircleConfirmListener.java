package com.qq.ishare.activity;

import android.content.DialogInterface;

import com.qq.ishare.model.IShareCircleInfo;

/**
 * Confirm listener for 'delete circle' dialog.
 */
class DeleteCircleConfirmListener implements DialogInterface.OnClickListener {

    /** The click listener. */
    final DeleteCircleClickListener clickListener;

    /** The circle info. */
    final IShareCircleInfo circleInfo;

    /**
     * Instantiates a new delete circle confirm listener.
     * 
     * @param listener
     *            the listener
     * @param info
     *            the info
     */
    DeleteCircleConfirmListener(DeleteCircleClickListener listener, IShareCircleInfo info) {
        clickListener = listener;
        circleInfo = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the request; the progress dialog is then shown with no null
        // check, unlike the report flow.
        dialog.dismiss();
        clickListener.friendsActivity.friendManager.deleteCircle((int) circleInfo.id);
        clickListener.friendsActivity.progressDialog.show();
    }

}
