/*
 * Accept-button handler: it accepts the shown user's friend request, disables both reply buttons
 * and shows a progress message while the request runs.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;

class ProfileRequestFriendClickListener implements View.OnClickListener{

    final ProfileActivity activity;
    
    ProfileRequestFriendClickListener(ProfileActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
    	activity.acceptButton.setEnabled(false);
    	activity.rejectButton.setEnabled(false);
		
		// Any earlier loading is cleared before the progress dialog is reused with the new text; a
		// null progressDialog only skips the display.
		activity.dismissLoading();
		if (activity.progressDialog != null) {
			activity.progressDialog.setMessage(activity.getResources().getString(R.string.add_friend_request));
			activity.progressDialog.show();
		}
		IShareApplication.getInstance().getNewFriendManager().acceptFriendRequest(activity.userDetail);
	}
    
}
