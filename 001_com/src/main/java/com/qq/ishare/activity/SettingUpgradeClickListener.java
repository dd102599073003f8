/*
 * Starts an update check on click unless the application reports an upgrade in progress, which
 * gets a wait-and-retry toast. The check also runs only while avatarItem is clickable, and the
 * update callbacks restore that when a check ends.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;

class SettingUpgradeClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingUpgradeClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (IShareApplication.getInstance().upgrading) {
			Toast.makeText(activity.getApplicationContext(), "爱享正在升级,请稍候再次检查",
					Toast.LENGTH_SHORT).show();
		} else if (activity.avatarItem.isClickable()) {
			activity.checkUpdate();
		}

	}

}
