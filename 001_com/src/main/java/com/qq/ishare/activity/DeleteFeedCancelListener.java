/*
 * Negative-button handler of the delete-feed confirmation built in MyProfileDeleteConfirmListener;
 * it just dismisses the dialog and deletes nothing.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class DeleteFeedCancelListener implements DialogInterface.OnClickListener {
	
	final MyProfileDeleteConfirmListener owner;
	
	DeleteFeedCancelListener(MyProfileDeleteConfirmListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
