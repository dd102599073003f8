/*
 * Closes the activity's menu on a finger-down event when the menu is visible, and consumes that
 * event; every other touch passes through unconsumed.
 */
package com.qq.ishare.activity;

import android.view.MotionEvent;
import android.view.View;

class CircleTouchListener implements View.OnTouchListener
{
	final CircleManagerActivity activity;
	
	CircleTouchListener(CircleManagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public boolean onTouch(View view, MotionEvent event)
	{
		boolean result = false;
		if (event.getAction()==MotionEvent.ACTION_DOWN)
		{            
			if (activity.menuLayout.isShown())
			{
				activity.hideMenu();
				result = true;
			}
		}

		return result;
	}
}
