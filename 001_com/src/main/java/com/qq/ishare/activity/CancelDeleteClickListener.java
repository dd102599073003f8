/*
 * Closes the delete-image confirmation dialog when the user declines, leaving the current image in
 * place.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class CancelDeleteClickListener implements DialogInterface.OnClickListener {
    final DeleteImageClickListener deleteClickListener;

    CancelDeleteClickListener(DeleteImageClickListener listener) {
        this.deleteClickListener = listener;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
