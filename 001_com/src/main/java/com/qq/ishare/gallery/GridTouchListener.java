/*
 * Records the Y of each touch-down and, on every move, sets loadOnScroll to whether the finger is
 * now above that point; it never consumes the event.
 */
package com.qq.ishare.gallery;

import android.view.MotionEvent;
import android.view.View;

class GridTouchListener implements View.OnTouchListener {

	GridTouchListener(IShareGalleryGridActivity ishareGalleryGrid) {
		activity = ishareGalleryGrid;
	}

	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case 0:
			activity.scrollDistance = event.getY();
			break;

		case 1:
			activity.scrollDistance = 0.0F;
			break;

		case 2:
			float y = event.getY();
			// Example: down at y 500 and a move to 420 gives -80, so loadOnScroll becomes true;
			// moving back to 520 makes it false.
			activity.loadOnScroll = y - activity.scrollDistance < 0.0F;
			break;
		}
		return false;
	}

	final IShareGalleryGridActivity activity;
}
