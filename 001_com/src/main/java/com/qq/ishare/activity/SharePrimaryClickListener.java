/*
 * Opens the share audience dialog on click, the same action as the secondary share listener.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SharePrimaryClickListener implements OnClickListener {

	final ShareActivity activity;

	SharePrimaryClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showFriendDialog();

	}

}
