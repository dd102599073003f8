/*
 * Launches the camera from the image-source dialog and then dismisses that dialog, in the same
 * order the gallery listener uses.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareCameraClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareCameraClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCamera();
		activity.shareTargetDialog.dismiss();
	}
}
