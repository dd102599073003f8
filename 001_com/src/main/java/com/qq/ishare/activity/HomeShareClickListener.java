/*
 * When the photo entry dialog is not already showing, creates a new temporary photo path, opens
 * the dialog with that path and sets the photo source to 3. Taps while the dialog shows do
 * nothing.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.utility.DirectoryUtil;

class HomeShareClickListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeShareClickListener(HomeActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.photoEntryDialog.isShowing()) {
			activity.tmpPhotoPath = DirectoryUtil.createPhotoPath(ShareActivity.photoCounter);
			activity.photoEntryDialog.showDialog(activity.tmpPhotoPath,
					4, false);
			activity.photoSource = 3;
		}
	}
}
