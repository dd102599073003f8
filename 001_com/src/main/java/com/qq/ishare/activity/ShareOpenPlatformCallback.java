package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.OpenPlatformCallback;
import com.qq.ishare.utility.ImageUtil;

class ShareOpenPlatformCallback extends OpenPlatformCallback.Stub{

	final ShareActivity activity;
	
	ShareOpenPlatformCallback(ShareActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPlatformAuthorized(int platform) {
		// Platforms 1, 2 and 4 each map to one share target's auth state, and other values are
		// ignored.
		switch (platform) {
		case 1:
			activity.shareToMenu.setTencentWeiboState(1);
			break;
			
		case 2:
			activity.shareToMenu
					.setSinaWeiboState(1);
			break;

		case 4:
			activity.shareToMenu
					.setRenrenState(1);
			break;
		}
	}
	@Override
	public void onShareSucceeded(int platform) {
		// The image cache is cleared when a share succeeds or fails.
		ImageUtil.clearMergedImages();
		
	}
	@Override
	public void onShareFailed(int platform, int errorCode, String strMsg) {
		ImageUtil.clearMergedImages();
		
	}
	@Override
	public void onAuthFailed(int platform, int errorCode, String strMsg) {
		
	}

}
