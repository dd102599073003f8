/*
 * Opens the nickname editor with the current nickname in the NickName extra. It is started for a
 * result under request code 3, which the settings screen's result handling must match.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SettingNicknameClickListener implements OnClickListener {

	final SettingActivity activity;

	SettingNicknameClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChangeNicknameActivity.class);
		intent.putExtra("NickName", activity.nickName);
		activity.startActivityForResult(intent,
				3);

	}

}
