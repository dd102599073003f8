package com.qq.ishare.gallery;

import android.view.MotionEvent;
import android.view.View;

class GridTouchListener implements View.OnTouchListener {

	GridTouchListener(IShareGalleryGridActivity ishareGalleryGrid) {
		activity = ishareGalleryGrid;
	}

	/**
	 * loadOnScroll becomes true when the finger has moved up since it went down. The action is not
	 * masked, so multi-touch actions match no case. Returns false so the grid still scrolls.
	 */
	public boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0:
			activity.scrollDistance = motionevent.getY();
			break;

		case 1:
			activity.scrollDistance = 0.0F;
			break;

		case 2:
			float f = motionevent.getY();
			activity.loadOnScroll = f - activity.scrollDistance < 0.0F;
			break;
		}
		return false;
	}

	final IShareGalleryGridActivity activity;
}
