package com.qq.ishare.activity;

import android.view.View;

/**
 * A click on this button opens the activity's menu, or closes it when it is open.
 */
class CircleManagerButtonListener implements View.OnClickListener {

	final CircleManagerActivity activity;
	
	CircleManagerButtonListener(CircleManagerActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.toggleMenu();
	}
}
