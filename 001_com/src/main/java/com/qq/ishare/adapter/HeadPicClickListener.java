/*
 * Opens a user's profile when a head picture is clicked, taking the user from the view's tag_user
 * tag. The logged-in account from the application's account manager decides which screen opens: a
 * matching uuid goes to the own-profile activity and any other user goes to the general profile
 * activity. If the tag is missing, the click only logs a verbose message.
 */
package com.qq.ishare.adapter;

import android.content.Intent;
import android.view.View;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.activity.MyProfileActivity;
import com.qq.ishare.activity.ProfileMainActivity;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

class HeadPicClickListener implements View.OnClickListener {

	final HomeFeedAdapter adapter;

	HeadPicClickListener(HomeFeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		IShareUserInfo u = (IShareUserInfo) v.getTag(R.id.tag_user);
		IShareUserInfo rUser = IShareApplication.getInstance().getAccountManager().getUserInfo();
		if (u != null) {
			// This initial value is overwritten in both branches below.
			Class gClass = ProfileMainActivity.class;
			// the logged-in user's own head picture opens the own profile
			if (rUser != null && rUser.uuid == u.uuid) {
				gClass = MyProfileActivity.class;
			} else {
				gClass = ProfileMainActivity.class;
			}
			Intent i = new Intent(adapter.context, gClass);
			i.putExtra(MyProfileActivity.EXTRA_USER_INFO, u);
			// Both screens receive the same user object and menu-entry flag, keyed by
			// MyProfileActivity's constants.
			i.putExtra(MyProfileActivity.EXTRA_MENU_ENTRY, true);
			adapter.context.startActivity(i);
		} else
			Log.logVerbose(HomeFeedAdapter.LOG_TAG, "mHeadpicOnclick userinfo = null");
	}
	
	
}
