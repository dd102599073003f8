/*
 * Click handler that closes the share activity's shareTargetDialog and takes no other action.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareListDismissClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareListDismissClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Cancel in the add-photo dialog only closes it.
		activity.shareTargetDialog.dismiss();
	}
}
