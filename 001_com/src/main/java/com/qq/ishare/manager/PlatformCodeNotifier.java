/*
 * Reports a platform as authorized by passing the stored platform value to onPlatformAuthorized.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.OpenPlatformCallback;

/**
 * The Class PlatformCodeNotifier.
 */
class PlatformCodeNotifier implements CallbackHelper.Caller<OpenPlatformCallback> {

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
    PlatformCodeNotifier(OpenPlatformMgr manager, int platform) {
        this.manager = manager;
        // The platform int is stored without range checks.
        this.platform = platform;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(OpenPlatformCallback cb) {
        // The platform is the only value forwarded, and it is the same for every callback this
        // notifier is applied to.
        cb.onPlatformAuthorized(platform);
    }
}
