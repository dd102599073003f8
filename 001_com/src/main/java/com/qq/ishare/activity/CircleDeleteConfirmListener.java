/*
 * Confirm button of the delete-whole-circle dialog. It asks friendManager to delete the circle
 * captured when the dialog was built, with the circle's id cast to int.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.model.IShareCircleInfo;

class CircleDeleteConfirmListener implements View.OnClickListener {
	
	final CircleConfirmClickListener owner;
	final IShareCircleInfo circleInfo;
	
	CircleDeleteConfirmListener(CircleConfirmClickListener owner, IShareCircleInfo circleInfo){
		this.owner = owner;
		this.circleInfo = circleInfo;
	}

	@Override
	public void onClick(View v) {
		owner.activity.friendManager.deleteCircle((int) circleInfo.id);
	}
}
