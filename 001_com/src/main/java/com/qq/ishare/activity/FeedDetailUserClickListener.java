/*
 * Finishes the feed detail activity and opens the given user's profile. The own-profile screen,
 * with its menu-entry flag, opens when the uuid matches the signed-in account. Otherwise the
 * general profile screen opens.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.model.IShareUserInfo;

class FeedDetailUserClickListener implements View.OnClickListener {

	final FeedDetailActivity activity;
	/**
	 * Must be non-null, because its uuid is read on every click without a check.
	 */
	final IShareUserInfo userInfo;
	
	FeedDetailUserClickListener(FeedDetailActivity activity, IShareUserInfo info) {
		super();
		
		this.activity = activity;
		userInfo = info;
	}
	
	@Override
	public void onClick(View v) {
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
