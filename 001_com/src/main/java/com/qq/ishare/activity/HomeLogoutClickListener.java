/*
 * Dialog button handler that dismisses the dialog, shows the activity's loading dialog and
 * requests home feeds with the arguments 0 and 0L.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class HomeLogoutClickListener implements DialogInterface.OnClickListener {

	final HomeActivity activity;
	
	HomeLogoutClickListener(HomeActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.loadingDialog.show();
		activity.feedManager.getHomeFeeds(0, 0L);
	}

}
