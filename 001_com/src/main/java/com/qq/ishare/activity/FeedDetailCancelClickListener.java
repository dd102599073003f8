/*
 * Dialog button handler that only dismisses the dialog and leaves the feed detail activity
 * unchanged.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class FeedDetailCancelClickListener implements DialogInterface.OnClickListener {

	final FeedDetailActivity activity;
	
	FeedDetailCancelClickListener(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
