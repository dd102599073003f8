/*
 * Retry button of the load-error dialog: it closes the dialog, shows the progress dialog with
 * fixed text and asks the friend manager again for the profile user's state; progressDialog must
 * be non-null.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

import com.qq.ishare.IShareApplication;

class ProfileRetryLoadListener implements DialogInterface.OnClickListener {
	final ProfileActivity activity;

	ProfileRetryLoadListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.show();
		IShareApplication.getInstance().getNewFriendManager().getUserState(activity.userInfo.uuid);
	}
}
