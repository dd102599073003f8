/*
 * Opens the gallery from the image-source dialog and then dismisses the dialog, the same way the
 * camera option does.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareGalleryClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareGalleryClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openGallery();
		activity.shareTargetDialog.dismiss();

	}
}
