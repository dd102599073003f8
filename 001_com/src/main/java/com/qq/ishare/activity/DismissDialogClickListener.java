/*
 * Dialog button handler for the home screen that only closes the dialog it belongs to.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final HomeActivity homeActivity;

    DismissDialogClickListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
