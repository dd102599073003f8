/*
 * Tracks page swipes in the image flipper, storing the new page index on the activity and
 * refreshing its title to match.
 */
package com.qq.ishare.activity;

import com.qq.ishare.component.OnViewChangeListener;

class ImageFlipPageListener implements OnViewChangeListener {
    final ImageFlipActivity imageFlipActivity;

    ImageFlipPageListener(ImageFlipActivity activity) {
        this.imageFlipActivity = activity;
    }

	@Override
	public void onViewChanged(int index) {
		imageFlipActivity.currentIndex = index;
		imageFlipActivity.updateTitle();
	}
}
