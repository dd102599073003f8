/*
 * Opens the full-screen image flipper for the chosen images. imagePaths is wrapped in an ImageList
 * and passed as the ImageArray extra under request code 121. Nothing happens when no image is
 * chosen.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ShareImagePreviewClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareImagePreviewClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.imagePaths.size() != 0) {
			Intent intent = new Intent(activity, ImageFlipActivity.class);
			ImageFlipActivity.ImageList list = new ImageFlipActivity.ImageList();
			list.images = activity.imagePaths;
			intent.putExtra("ImageArray", list);
			activity.startActivityForResult(intent,
					121);
		}
	}
}
