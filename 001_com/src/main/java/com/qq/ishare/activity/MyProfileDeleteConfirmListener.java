/*
 * Delete-button handler on the own-profile feed: it builds and shows a yes/no confirmation dialog
 * and hands the tapped view to the yes handler, which reads the feed id from that view's tag.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.view.View;

import com.qq.ishare.R;

class MyProfileDeleteConfirmListener implements View.OnClickListener{
	final MyProfileActivity activity;

	MyProfileDeleteConfirmListener(MyProfileActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.delete_feed_title);
		builder.setMessage(R.string.delete_warning);
		builder.setPositiveButton(R.string.delete_yes, new DeleteFeedConfirmListener(this, view));
		builder.setNegativeButton(R.string.delete_no, new DeleteFeedCancelListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
	}
}
