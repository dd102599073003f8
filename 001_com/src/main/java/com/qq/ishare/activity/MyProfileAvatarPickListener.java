/*
 * Opens the photo-source dialog for a new avatar only when the dialog exists and is hidden, so
 * repeat taps don't reopen it; a fresh avatar path goes into imagePath and photoAction becomes 2.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.Log;

class MyProfileAvatarPickListener implements View.OnClickListener {
	final MyProfileActivity activity;

	MyProfileAvatarPickListener(MyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.logDebug(MyProfileActivity.TAG, "AvatarOnClick");
		if (activity.photoEntryDialog != null) {
			if (!activity.photoEntryDialog.isShowing()) {
				activity.imagePath = DirectoryUtil.createAvatarPath();
				activity.photoEntryDialog.showDialog(activity.imagePath, 1, true);
				activity.photoAction = 2;
			}
		}
	}
}
