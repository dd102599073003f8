package com.qq.ishare.manager;

import com.tencent.api.sweibo.SWeiboAuthListener;
import com.tencent.api.sweibo.SWeiboEngine;

/**
 * The Class WeiboAuthCallback.
 */
class WeiboAuthCallback implements SWeiboAuthListener {

    /**
     * The platform.
     */
    final int platform;

    /**
     * The manager.
     */
    final OpenPlatformMgr manager;

    /**
     * 
     * @param platform
     */
    WeiboAuthCallback(OpenPlatformMgr manager, int platform) {
        this.manager = manager;
        this.platform = platform;
    }

    /*
     * (non-Javadoc)
     * @see com.tencent.api.sweibo.SWeiboAuthListener#onError(java.lang.String)
     */
    @Override
    public void onError(String reason) {
        // The login web view is closed before the platform is invalidated, so the view does not
        // stay open after a failed login.
        SWeiboEngine.getInstance().getLoginWebView().dismiss();
        // An error, a cancel and an exception all lead to this same invalidation of the platform.
        manager.invalidatePlatform(platform);
    }

    /*
     * (non-Javadoc)
     * @see com.tencent.api.sweibo.SWeiboAuthListener#onComplete()
     */
    @Override
    public void onComplete() {
        // On success the platform is reported authorized and the view is not dismissed here, unlike
        // the three failure paths.
        manager.notifyPlatformAuthorized(platform);
    }

    /*
     * (non-Javadoc)
     * @see com.tencent.api.sweibo.SWeiboAuthListener#onCancel()
     */
    @Override
    public void onCancel() {
        // Cancelling takes the same path as an error, closing the view and then invalidating the
        // platform.
        SWeiboEngine.getInstance().getLoginWebView().dismiss();
        manager.invalidatePlatform(platform);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.tencent.api.sweibo.SWeiboAuthListener#onWeiboException(java.lang.String
     * )
     */
    @Override
    public void onWeiboException(String reason) {
        SWeiboEngine.getInstance().getLoginWebView().dismiss();
        // A library exception is handled exactly like onError.
        manager.invalidatePlatform(platform);
    }
}
