/*
 * Dialog button handler that finishes the circle manager activity, whichever button was pressed.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class CircleManagerExitListener implements DialogInterface.OnClickListener {

	final CircleManagerActivity activity;
	
	CircleManagerExitListener(CircleManagerActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
