/*
 * Sets the share audience to yourself only. friendMode becomes 3, chosen friend names are cleared,
 * the menu shows the private icon and label, and the audience dialog closes.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.qq.ishare.R;

import java.util.ArrayList;

class ShareSelfOnlyClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareSelfOnlyClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 3: visible only to oneself
		activity.friendMode = 3;
		activity.shareToMenu.setFriendNames((ArrayList) null);
		activity.shareToMenu.setFriendIcon(R.drawable.headshare_menu_private);
		activity.shareToMenu.setFriendText("仅自己");
		activity.friendDialog.dismiss();
	}
}
