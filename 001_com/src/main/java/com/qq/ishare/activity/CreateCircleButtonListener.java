/*
 * Click handler whose only work is to ask the create-circle activity to submit the circle.
 */
package com.qq.ishare.activity;

import android.view.View;

class CreateCircleButtonListener implements View.OnClickListener {

	final CreateCircleActivity activity;
	
	CreateCircleButtonListener(CreateCircleActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.submitCircle();
	}
}
