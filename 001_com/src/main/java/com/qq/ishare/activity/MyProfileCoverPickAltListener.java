/*
 * Cover tap handler: if the photo-source dialog exists and is not showing, it stores a new cover
 * path in imagePath, opens the dialog with it and sets photoAction to 1.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.utility.DirectoryUtil;

class MyProfileCoverPickAltListener implements View.OnClickListener {
	final MyProfileActivity activity;

	MyProfileCoverPickAltListener(MyProfileActivity activity) {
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
