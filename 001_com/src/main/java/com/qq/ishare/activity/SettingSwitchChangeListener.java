/*
 * Sends each switcher state change to the account manager as the invite-verify setting, passing
 * the new on/off value unchanged.
 */
package com.qq.ishare.activity;

import com.qq.ishare.component.Switcher;

class SettingSwitchChangeListener implements Switcher.OnChangeListener {

	final SettingActivity activity;

	SettingSwitchChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(boolean on) {
		activity.accountManager.setInviteVerify(on);

		
	}
}
