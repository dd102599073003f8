/*
 * Click handler that shows a dialog from the builder given at construction. Each click calls show
 * again, which builds and shows a new dialog.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.view.View;

class FeedDetailDialogClickListener implements View.OnClickListener {

	final FeedDetailActivity activity;
	final AlertDialog.Builder builder;
	
	FeedDetailDialogClickListener(FeedDetailActivity activity, AlertDialog.Builder builder) {
		super();
		
		this.activity = activity;
		this.builder = builder;
	}
	
	@Override
	public void onClick(View v) {
		builder.show();
	}
}
