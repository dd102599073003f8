/*
 * Sets the share audience to all friends. friendMode becomes 1, any chosen friend names are
 * cleared from the share-to menu, its icon and label switch to the all-friends look, and the
 * audience dialog closes.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.qq.ishare.R;

import java.util.ArrayList;

class ShareAllFriendsClickListener implements OnClickListener {

	final ShareActivity activity;

	ShareAllFriendsClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 1: share with all friends
		activity.friendMode = 1;
		activity.shareToMenu.setFriendNames((ArrayList) null);
		activity.shareToMenu.setFriendIcon(R.drawable.headshare_menu_quan);
		activity.shareToMenu.setFriendText("全部好友");
		activity.friendDialog.dismiss();

	}

}
