/*
 * Forwards a click to the settings screen's openFeedback, so the feedback flow stays inside the
 * activity.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SettingTertiaryClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingTertiaryClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openFeedback();

	}

}
