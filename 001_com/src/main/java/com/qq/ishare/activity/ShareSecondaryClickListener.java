/*
 * Opens the share audience dialog and does exactly what the primary share listener does.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareSecondaryClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareSecondaryClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showFriendDialog();

	}

}
