/*
 * Inverts the settings switcher's checked state on each click, so a tap on the row acts like a tap
 * on the switch.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SettingToggleClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingToggleClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switcher.setChecked(!activity.switcher.isChecked());
	}

}
