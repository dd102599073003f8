/*
 * On a long press, opens the share screen in quick-share mode for a result with request code 19.
 * It returns true to consume the event, so no normal click follows.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

class HomeQuickShareLongClickListener implements View.OnLongClickListener {

	final HomeActivity activity;
	
	HomeQuickShareLongClickListener(HomeActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("isQuickShare", true);
		activity.startActivityForResult(intent, 19);
		return true;
	}
}
