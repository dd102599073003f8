/*
 * Pulls focus onto the menu bar before opening the location picker, so the text box is not left
 * focused behind it.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareEditFocusClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareEditFocusClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.menuBar.requestFocus();
		activity.openLbsPicker();

	}

}
