/*
 * Dialog button handler that ends the photo browser by finishing its activity, whichever button
 * index it receives.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class PhotoBrowserExitListener implements DialogInterface.OnClickListener {
	final PhotoBrowserActivity activity;

	PhotoBrowserExitListener(PhotoBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
