/*
 * Cancel button of the update dialog. It dismisses the dialog and finishes UpdateActivity. For
 * update type 2 it then exits the application. Otherwise it marks the update as handled.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

import com.qq.ishare.IShareApplication;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateActivity activity;

    UpdateCancelListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // This flag is cleared together with the dismiss, so the activity's record matches what is
        // on screen.
        activity.dialogShowing = false;
        activity.finish();
        // declining a mandatory update (type 2) exits the app
        if (activity.updateType == 2) {
            IShareApplication.getInstance().exitApplication();
        } else {
            IShareApplication.getInstance().updateHandled = true;
        }
    }
}
