package com.qq.ishare.activity;

import android.content.DialogInterface;

/**
 * Cancel listener for 'delete circle' dialog.
 */
class DeleteCircleCancelListener implements DialogInterface.OnClickListener {

    /** The click listener. */
    final DeleteCircleClickListener clickListener;

    /**
     * Instantiates a new delete circle cancel listener.
     * 
     * @param listener
     *            the listener
     */
    DeleteCircleCancelListener(DeleteCircleClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the circle stays.
        dialog.dismiss();
    }

}
