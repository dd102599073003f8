/*
 * Forwards a click to the settings screen's cover handler; the activity decides what happens next.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SettingSecondaryClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingSecondaryClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onCoverClick();
	}

}
