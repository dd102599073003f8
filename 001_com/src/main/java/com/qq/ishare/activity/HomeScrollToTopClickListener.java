/*
 * Jumps the home list to its first row, then after 100 ms starts a runnable that checks the list's
 * scroll state again. A missing or empty list is left untouched.
 */
package com.qq.ishare.activity;

import android.os.Handler;
import android.view.View;

class HomeScrollToTopClickListener implements View.OnClickListener {

	final HomeActivity activity;
	final Handler handler;
	
	HomeScrollToTopClickListener(HomeActivity activity, Handler handler) {
		super();
		
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.listView != null && activity.listView.getChildCount() > 0) {
			activity.listView.setSelection(0);
			handler.postDelayed(new HomeScrollToTopRunnable(this), 100);
		}
	}
}
