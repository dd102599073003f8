/*
 * Back-button handler for the add-friends screen: it finishes that activity, then starts
 * HomeActivity from it, so a tap always lands on the home screen.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

class AddFriendsBackClickListener implements View.OnClickListener{
	final AddFriendsActivity activity;
	
	AddFriendsBackClickListener(AddFriendsActivity activity){
		this.activity = activity;
	}
    @Override
    public void onClick(View v) {
        activity.finish();
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }
}
