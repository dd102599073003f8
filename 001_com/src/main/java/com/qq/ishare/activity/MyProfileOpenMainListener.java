/*
 * Toggles the host's slide menu; the profile activity's parent must be a MainActivity, or the cast
 * fails.
 */
package com.qq.ishare.activity;

import android.view.View;

class MyProfileOpenMainListener implements View.OnClickListener {

	final MyProfileActivity activity;

	MyProfileOpenMainListener(MyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) activity.getParent()).toggleSlide();
	}
}
