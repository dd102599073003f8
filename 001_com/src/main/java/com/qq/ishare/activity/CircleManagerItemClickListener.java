/*
 * Opens the profile of the user shown in a tapped circle-manager row. The user is taken from the
 * tag on the row holder's name view. Rows without a holder, a name view or a user tag open
 * nothing.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qq.ishare.adapter.CircleManagerAdapter;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

class CircleManagerItemClickListener implements AdapterView.OnItemClickListener {

	final CircleManagerActivity activity;
	
	CircleManagerItemClickListener(CircleManagerActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// An open menu is closed first, even when the tap then opens no profile.
		if (activity.menuLayout.isShown()) {
			activity.hideMenu();
		}
		CircleManagerAdapter.ViewHolder holder = (CircleManagerAdapter.ViewHolder)view.getTag();
		if (null == holder || null == holder.nameView) {
			return;
		}
		IShareUserInfo userinfo = (IShareUserInfo)holder.nameView.getTag();
		if (userinfo != null) {
			Intent intent = new Intent(activity, ProfileMainActivity.class);
			intent.putExtra(ProfileMainActivity.EXTRA_USER_INFO, userinfo);
			activity.startActivity(intent);
		} else {
			Log.logDebug("BaseActivity", "mlistview onItemClick userinfo = null");
		}
	}
}
