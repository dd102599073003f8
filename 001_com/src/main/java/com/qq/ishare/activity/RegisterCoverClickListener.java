/*
 * Opens the photo-source dialog for the register cover image with a newly created cover path, like
 * the avatar listener but recording pickMode 1.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.qq.ishare.utility.DirectoryUtil;

class RegisterCoverClickListener implements OnClickListener {

	final RegisterActivity activity;

	RegisterCoverClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens if the dialog is absent or already showing, and the earlier path and
		// mode stay in place.
		if (activity.photoEntryDialog != null
				&& !activity.photoEntryDialog.isShowing()) {
			activity.photoPath = DirectoryUtil.createCoverPath();
			activity.photoEntryDialog.showDialog(activity.photoPath, 1, true);
			// 1: picking the cover
			activity.pickMode = 1;
		}		
	}

}
