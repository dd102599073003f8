/*
 * Reports an authorization failure for a platform through onAuthFailed.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.OpenPlatformCallback;

/**
 * The Class PlatformFailureNotifier.
 */
class PlatformFailureNotifier implements CallbackHelper.Caller<OpenPlatformCallback> {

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
    PlatformFailureNotifier(OpenPlatformMgr manager, int platform) {
        this.manager = manager;
        this.platform = platform;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(OpenPlatformCallback cb) {
        // Only the platform varies. The code -1 and the empty message are constants, so no failure
        // details reach the callback.
        cb.onAuthFailed(platform, -1, "");
    }
}
