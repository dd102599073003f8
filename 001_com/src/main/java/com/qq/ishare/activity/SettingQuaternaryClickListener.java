/*
 * Forwards a click to the settings screen's openAbout and holds nothing but the activity it acts
 * on.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SettingQuaternaryClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingQuaternaryClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAbout();
	}

}
