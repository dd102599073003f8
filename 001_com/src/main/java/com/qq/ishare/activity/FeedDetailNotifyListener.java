/*
 * Handles adapter notifications for the feed detail screen. Only type 8, which carries a user,
 * does anything, and the three-argument variant ignores every call. For type 8 the activity
 * finishes and opens either the signed-in user's own profile, with the menu-entry flag, when the
 * uuids match, or the general profile screen for anyone else.
 */
package com.qq.ishare.activity;

import android.content.Intent;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.model.IShareUserInfo;

class FeedDetailNotifyListener implements NotifyListener {

	final FeedDetailActivity activity;
	
	FeedDetailNotifyListener(FeedDetailActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onNotify(int type, Object data1, Object data2) {
		
	}

	@Override
	public void onNotify(int type, Object data) {
		switch (type) {
		case 8:{
			IShareUserInfo userInfo=(IShareUserInfo) data;
			if(userInfo!=null){
				// finish only marks the activity for closing, so the startActivity calls below
				// still run from it.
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
			break;
		default:
			break;
		}		
	}

}
