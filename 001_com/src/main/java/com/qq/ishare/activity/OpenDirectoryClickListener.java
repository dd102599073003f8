/*
 * Opens the photo picker dialog from the home screen with a newly created cover path as its
 * target, and records the photo source as 1.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.utility.DirectoryUtil;

class OpenDirectoryClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    OpenDirectoryClickListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void onClick(View v) {
		// Skipped while the dialog is showing, so a repeat tap does not create another path.
		if (!homeActivity.photoEntryDialog.isShowing()) {
			homeActivity.tmpPhotoPath = DirectoryUtil.createCoverPath();

			homeActivity.photoEntryDialog.showDialog(homeActivity.tmpPhotoPath,
					1, true);

			homeActivity.photoSource = 1;
		}
	}
}
