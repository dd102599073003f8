/*
 * Declines the shown user's friend request, disabling accept and reject first so neither fires
 * twice; ProfileFriendCallback re-enables them on failure.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.IShareApplication;

class ProfileRemoveFriendClickListener implements View.OnClickListener {

	final ProfileActivity activity;
	
	ProfileRemoveFriendClickListener(ProfileActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.acceptButton.setEnabled(false);
		activity.rejectButton.setEnabled(false);
		IShareApplication.getInstance().getNewFriendManager().refuseFriendRequest(activity.userDetail);
	}
}
