/*
 * Cancel button of the delete-circle dialog. It dismisses the alertDialog reached through the
 * owning CircleConfirmClickListener's activity.
 */
package com.qq.ishare.activity;

import android.view.View;

class CircleDeleteCancelListener implements View.OnClickListener {
	
	final CircleConfirmClickListener activity;

	CircleDeleteCancelListener(CircleConfirmClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.activity.alertDialog.dismiss();
	}
}
