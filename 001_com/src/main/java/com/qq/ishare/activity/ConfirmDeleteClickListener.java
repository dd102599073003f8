/*
 * Handles the confirm button of the delete-image dialog by closing the dialog and then deleting
 * the image.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final DeleteImageClickListener deleteClickListener;

    ConfirmDeleteClickListener(DeleteImageClickListener listener) {
        this.deleteClickListener = listener;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The flip activity is reached through the listener that built the dialog.
		deleteClickListener.imageFlipActivity.removeCurrentImage();
	}
}
