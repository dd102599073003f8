package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.OpenPlatformCallback;
import com.qq.ishare.utility.ImageUtil;

/**
 * Reacts to open-platform auth events.
 */
class HomeOpenPlatformCallback extends OpenPlatformCallback.Stub {
    final HomeActivity homeActivity;

    HomeOpenPlatformCallback(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void onAuthState(int platformCode) {
	}

	@Override
	public void onAuthResult(int platformCode, int errCode, String errPrompt) {
	}

	@Override
	public void onAuthCleared(int platformCode) {
		// Clearing auth or an auth error both drop the cached merged images.
		ImageUtil.clearMergedImages();
	}

	@Override
	public void onAuthError(int platformCode, int errCode, String errPrompt) {
		ImageUtil.clearMergedImages();
	}
}
