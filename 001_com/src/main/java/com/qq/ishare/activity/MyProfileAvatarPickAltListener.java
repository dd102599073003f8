/*
 * Avatar tap handler: if the photo-source dialog exists and is not showing, it creates a new
 * avatar path, opens the dialog with it and sets photoAction to 2, where the cover pickers set 1.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.Log;

class MyProfileAvatarPickAltListener implements View.OnClickListener {
	final MyProfileActivity activity;

	MyProfileAvatarPickAltListener(MyProfileActivity activity) {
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
