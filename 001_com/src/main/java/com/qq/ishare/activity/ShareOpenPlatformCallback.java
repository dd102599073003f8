package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.OpenPlatformCallback;
import com.qq.ishare.utility.ImageUtil;

class ShareOpenPlatformCallback extends OpenPlatformCallback.Stub{

	final ShareActivity activity;
	
	ShareOpenPlatformCallback(ShareActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onAuthState(int state) {
		// Auth states 1, 2 and 4 look like bit flags; each maps to one target's auth state, and
		// other values are ignored.
		switch (state) {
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
	public void onAuthCleared(int state) {
		// The image cache is cleared when auth is cleared or fails.
		ImageUtil.clearMergedImages();
		
	}
	@Override
	public void onAuthError(int state, int errorCode, String strMsg) {
		ImageUtil.clearMergedImages();
		
	}
	@Override
	public void onAuthResult(int state, int errorCode, String openId) {
		
	}

}
