/*
 * Hides the message bar, calls showFeedMenu with null, and opens the messages screen with the
 * MsgRefresh extra set to true.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

class HomeMessagesClickListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeMessagesClickListener(HomeActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.messageLayout.setVisibility(View.GONE);
		activity.showFeedMenu(null);
		Intent intent = new Intent(activity, MessagesActivity.class);
		intent.putExtra("MsgRefresh", true);
		activity.startActivity(intent);
	}
}
