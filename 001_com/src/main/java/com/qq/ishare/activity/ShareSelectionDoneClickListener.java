/*
 * Opens the friend selector for a custom audience and then closes the audience dialog that offered
 * the choice.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareSelectionDoneClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareSelectionDoneClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openFriendSelector();
		activity.friendDialog.dismiss();

	}

}
