/*
 * Click handler that delegates every click, whichever view it came from, to
 * ChangeCircleNameActivity.submitCircleName.
 */
package com.qq.ishare.activity;

import android.view.View;

class ChangeCircleNameClickListener implements View.OnClickListener {
	final ChangeCircleNameActivity activity;

	ChangeCircleNameClickListener(ChangeCircleNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitCircleName();
	}
}
