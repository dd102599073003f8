/*
 * Closes the share screen's exit dialog when its button is pressed and leaves the screen open; the
 * dismiss is skipped if the dialog is already hidden.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ShareDialogDismissListener implements OnClickListener {

	final ShareActivity activity;

	ShareDialogDismissListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.exitDialog.isShowing()) {
			activity.exitDialog.dismiss();
		}
	}
}
