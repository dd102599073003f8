/*
 * Reacts to open-platform share results on the home screen by clearing the merged images that the
 * image utility keeps.
 */
package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.OpenPlatformCallback;
import com.qq.ishare.utility.ImageUtil;

class HomeOpenPlatformCallback extends OpenPlatformCallback.Stub {
    final HomeActivity homeActivity;

    HomeOpenPlatformCallback(HomeActivity activity) {
        this.homeActivity = activity;
    }

	/**
	 * Authorization success and failure take no action on this screen.
	 */
	@Override
	public void onPlatformAuthorized(int platformCode) {
	}

	@Override
	public void onAuthFailed(int platformCode, int errCode, String errPrompt) {
	}

	@Override
	public void onShareSucceeded(int platformCode) {
		// A share that succeeds or fails drops the cached merged images.
		ImageUtil.clearMergedImages();
	}

	@Override
	public void onShareFailed(int platformCode, int errCode, String errPrompt) {
		ImageUtil.clearMergedImages();
	}
}
