/*
 * Confirm button of the update dialog. It starts UpdateService with the update URL and MD5 in both
 * cases. For type 2 it keeps UpdateActivity open under a progress dialog that cannot be cancelled.
 * For other types it finishes the activity.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.service.UpdateService;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateActivity activity;

    UpdateConfirmListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.dialogShowing = false;
        // type 2 is a mandatory update
        if (activity.updateType == 2) {
            IShareApplication.getInstance().updateHandled = true;
            // create may return null, so the dialog is shown only when one was made, and the
            // download starts either way.
            activity.progressDialog = CustomProgressDialog.create(activity, "正在升级...");
            if (activity.progressDialog != null) {
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
            }
        } else {
            IShareApplication.getInstance().updateHandled = true;
            activity.finish();
        }
        // The service is started on every path, so both update types download; the two branches
        // differ only in what stays on screen.
        Intent serviceIntent = new Intent(activity, UpdateService.class);
        // The extra keys are the full service-qualified strings, so UpdateService must read the
        // same keys.
        serviceIntent.putExtra("com.qq.ishare.service.UpdateService.url", activity.updateUrl);
        serviceIntent.putExtra("com.qq.ishare.service.UpdateService.md5", activity.updateMd5);
        activity.startService(serviceIntent);
    }
}
