package com.qq.ishare.activity;

import android.view.View;

/**
 * Any click on this button only hides the activity's menu.
 */
class CircleManagerButtonListener implements View.OnClickListener {

	final CircleManagerActivity activity;
	
	CircleManagerButtonListener(CircleManagerActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.hideMenu();
	}
}
