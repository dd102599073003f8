/*
 * Forwards a click on its view to the settings screen's avatar handler, so the activity decides
 * what the click does.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SettingPrimaryClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingPrimaryClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onAvatarClick();

	}

}
