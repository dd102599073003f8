/*
 * Asks the other-manager to report the loaded feed, then dismisses the dialog and shows the
 * progress dialog if it is not already showing. Nothing happens while feedInfo is null.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class FeedDetailReportClickListener implements DialogInterface.OnClickListener {

	final FeedDetailActivity activity;
	
	FeedDetailReportClickListener(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.feedInfo != null) {
			activity.otherManager.report(activity.feedInfo.feed, "report feed");
			dialog.dismiss();
			if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
				activity.progressDialog.show();
			}
		}
	}
}
