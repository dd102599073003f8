/*
 * Starts picking a cover photo: with the dialog present and hidden, it creates a cover path, shows
 * the dialog for it and marks photoAction as 1; otherwise the tap does nothing.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.utility.DirectoryUtil;

class MyProfileCoverPickListener implements View.OnClickListener {
	final MyProfileActivity activity;

	MyProfileCoverPickListener(MyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoEntryDialog != null) {
			if (!activity.photoEntryDialog.isShowing()) {
				activity.imagePath = DirectoryUtil.createCoverPath();
				activity.photoEntryDialog.showDialog(activity.imagePath, 1, true);
				activity.photoAction = 1;
			}
		}
	}
}
