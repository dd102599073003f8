/*
 * Asks for confirmation before an image is deleted from the flip view. The positive button goes to
 * the confirm listener, which removes the image, and the negative button goes to the cancel
 * listener.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.view.View;

class DeleteImageClickListener implements View.OnClickListener {
    final ImageFlipActivity imageFlipActivity;

    DeleteImageClickListener(ImageFlipActivity activity) {
        this.imageFlipActivity = activity;
    }

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(imageFlipActivity);
		builder.setTitle("删除图片");
		builder.setMessage("您确定删除该照片吗？");
		builder.setPositiveButton("确定", new ConfirmDeleteClickListener(this));
		builder.setNegativeButton("取消", new CancelDeleteClickListener(this));
		// With cancel turned off, the back key cannot close the dialog, so one of the two buttons
		// must be chosen.
		builder.setCancelable(false);
		builder.show();
	}
}
