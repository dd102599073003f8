/*
 * Toggles the host's slide menu; ProfileActivity must run inside a ProfileMainActivity for the
 * cast to succeed.
 */
package com.qq.ishare.activity;

import android.view.View;

class ProfileOpenMainListener implements View.OnClickListener {

	final ProfileActivity activity;

	ProfileOpenMainListener(ProfileActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		((ProfileMainActivity) (activity.getParent())).toggleSlide();
	}
}
