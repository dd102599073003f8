/*
 * Hides the home-screen guide overlay on a touch and saves that choice, so the guide stays off
 * after this.
 */
package com.qq.ishare.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.qq.ishare.cache.ShareSetting;

class HideOverlayTouchListener implements View.OnTouchListener {
    final HomeActivity homeActivity;

    HideOverlayTouchListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ShareSetting.setMainShowGuide(homeActivity, false);

		((ViewGroup) homeActivity.guideView).removeAllViews();
		homeActivity.guideView.setVisibility(View.GONE);
		homeActivity.showGuide = false;
		// Returning true consumes the touch, so the view's own touch handling does not run.
		return true;
	}
}
