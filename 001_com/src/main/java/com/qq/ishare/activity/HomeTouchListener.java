/*
 * When the finger lifts while a header row is still the first visible item and the cover image's
 * top is below the container's top edge, makes the cover visible and scrolls its container back to
 * 0.
 */
package com.qq.ishare.activity;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {

	final HomeActivity activity;
	
	HomeTouchListener(HomeActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (activity.firstVisible < activity.listView.getHeaderViewsCount()) {
				if (activity.coverImage.getTop() > 0) {
					activity.coverImage.setVisibility(View.VISIBLE);
					activity.coverContainer.scrollTo(0, 0);
				}
			}
			break;
		}
		// Returns false so the list still handles the touch itself.
		return false;
	}

}
