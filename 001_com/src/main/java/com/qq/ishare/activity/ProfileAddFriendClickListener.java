/*
 * Sends a friend request for the profile's user.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.IShareApplication;

class ProfileAddFriendClickListener implements View.OnClickListener {

	final ProfileActivity activity;
	
	ProfileAddFriendClickListener(ProfileActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The button is made unclickable so repeat taps send no duplicate request;
		// ProfileFriendCallback makes it clickable again on failure.
		activity.addFriendButton.setClickable(false);
		IShareApplication.getInstance().getNewFriendManager().sendFriendRequest(activity.userDetail);
	}
}
