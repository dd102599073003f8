/*
 * Confirms a feed deletion: it closes the dialog, then asks the profile activity's feed manager to
 * delete the tapped feed.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;
import android.view.View;

class DeleteFeedConfirmListener implements DialogInterface.OnClickListener {
	
	final MyProfileDeleteConfirmListener owner;
	final View view;
	
	DeleteFeedConfirmListener(MyProfileDeleteConfirmListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		// The clicked view's tag must be a Long feed id; a null tag throws on unboxing.
		long feedId = (Long) view.getTag();
		owner.activity.feedMgr.deleteShare(feedId);
	}

}
