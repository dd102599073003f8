/*
 * Click handler that closes the image grid activity it was given by calling finish on it.
 */
package com.qq.ishare.gallery;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	CloseClickListener(IShareGalleryGridActivity ishareGalleryGridActivity) {
		activity = ishareGalleryGridActivity;
	}

	public void onClick(View view) {
		activity.finish();
	}

	final IShareGalleryGridActivity activity;
}
