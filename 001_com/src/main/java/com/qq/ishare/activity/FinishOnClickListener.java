/*
 * Finishes the activity held by its CircleManagerCallback owner, whichever dialog button was
 * pressed.
 */
package com.qq.ishare.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener
{
	final CircleManagerCallback owner;
	
	FinishOnClickListener(CircleManagerCallback owner)
	{
		this.owner = owner;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which)
	{
		owner.activity.finish();
	}
}
