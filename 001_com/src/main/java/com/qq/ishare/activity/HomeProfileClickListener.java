/*
 * Opens the signed-in user's own profile from the activity's myInfo, with the menu-entry flag set.
 * While myInfo is null, a click only writes a debug log line.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.utility.Log;

class HomeProfileClickListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeProfileClickListener(HomeActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.myInfo!=null) {
			Intent intent = new Intent(activity, MyProfileActivity.class);
			intent.putExtra(MyProfileActivity.EXTRA_USER_INFO, activity.myInfo);
			intent.putExtra(MyProfileActivity.EXTRA_MENU_ENTRY, true);
			activity.startActivity(intent);
		} else {
			Log.logDebug(HomeActivity.TAG, "userheadPicTop onClick myinfo = null");
		}		
	}

}
