package com.qq.ishare.activity;

import android.content.DialogInterface;

/**
 * Cancel listener for 'report user' dialog.
 */
class ReportUserCancelListener implements DialogInterface.OnClickListener {

    /** The click listener. */
    final ReportUserClickListener clickListener;

    /**
     * Instantiates a new report user cancel listener.
     * 
     * @param listener
     *            the click listener
     */
    ReportUserCancelListener(ReportUserClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; no report is sent.
        dialog.dismiss();
    }
}
