/*
 * Closes the share screen when the dialog's confirm button is pressed; the dialog and button index
 * are not checked.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class ShareDialogConfirmListener implements OnClickListener {

	final ShareActivity activity;

	ShareDialogConfirmListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int v) {
		activity.finish();
	}
}
