/*
 * Reports a share failure for a platform through onShareFailed.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.OpenPlatformCallback;

/**
 * The Class PlatformErrorNotifier.
 */
class PlatformErrorNotifier implements CallbackHelper.Caller<OpenPlatformCallback> {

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
    PlatformErrorNotifier(OpenPlatformMgr manager, int platform) {
        this.manager = manager;
        this.platform = platform;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(OpenPlatformCallback cb) {
        // Only the platform comes from the constructor. The code -1 and the empty message are
        // fixed, so callbacks can tell these failures apart only by platform.
        cb.onShareFailed(platform, -1, "");
    }
}
