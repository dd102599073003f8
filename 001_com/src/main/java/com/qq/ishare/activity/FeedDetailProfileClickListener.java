/*
 * Finishes the detail activity and opens the profile of the user given at construction. When that
 * user's uuid equals the signed-in account's uuid, the own-profile screen opens with the
 * menu-entry flag. Any other uuid opens the general profile screen.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.model.IShareUserInfo;

class FeedDetailProfileClickListener implements View.OnClickListener {

	final FeedDetailActivity activity;
	final IShareUserInfo userInfo;
	
	FeedDetailProfileClickListener(FeedDetailActivity activity, IShareUserInfo info) {
		super();
		
		this.activity = activity;
		userInfo = info;
	}
	
	@Override
	public void onClick(View view) {
		// finish runs first but only marks the activity for closing, so the new screen still
		// starts from it.
		activity.finish();
		if (userInfo.uuid == IShareApplication.getInstance().getAccountManager().getUuid()) {
			Intent intent = new Intent(activity, MyProfileActivity.class);
			intent.putExtra(MyProfileActivity.EXTRA_USER_INFO, userInfo);
			intent.putExtra(MyProfileActivity.EXTRA_MENU_ENTRY, true);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, ProfileMainActivity.class);
			intent.putExtra(ProfileMainActivity.EXTRA_USER_INFO, userInfo);
			activity.startActivity(intent);
		}
	}

}
