/*
 * Opens the photo-source dialog for the register avatar, pointing it at a newly created avatar
 * file path.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.Log;

class RegisterAvatarClickListener implements OnClickListener {

	final RegisterActivity activity;

	RegisterAvatarClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.logVerbose("BaseActivity", "AvatarOnClick");
		// Skipped while the dialog is missing or already open, so a second tap does not replace
		// photoPath mid-pick; pickMode records which image this pick is for.
		if (activity.photoEntryDialog != null
				&& !activity.photoEntryDialog.isShowing()) {
			activity.photoPath = DirectoryUtil.createAvatarPath();
			activity.photoEntryDialog.showDialog(activity.photoPath, 1, true);
			// 2: picking the avatar
			activity.pickMode = 2;
		}
		
	}

}
