package com.qq.ishare.manager;

import android.os.Bundle;

import com.meltavex.api.connect.android.exception.RenrenAuthError;
import com.meltavex.api.connect.android.view.RenrenAuthListener;

/**
 * The Class RenrenAuthCallback.
 */
class RenrenAuthCallback implements RenrenAuthListener {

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
    RenrenAuthCallback(OpenPlatformMgr manager, int platform) {
        this.manager = manager;
        this.platform = platform;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.meltavex.api.connect.android.view.RenrenAuthListener#onCancelAuth(android
     * .os.Bundle)
     */
    @Override
    public void onCancelAuth(Bundle values) {
        // Cancelling the authorisation invalidates the platform, the same as the other failure
        // paths.
        manager.invalidatePlatform(platform);
    }

    /*
     * (non-Javadoc)
     * @see com.meltavex.api.connect.android.view.RenrenAuthListener#onCancelLogin()
     */
    @Override
    public void onCancelLogin() {
        // Cancelling the login is treated the same as cancelling the authorisation.
        manager.invalidatePlatform(platform);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.meltavex.api.connect.android.view.RenrenAuthListener#onComplete(android
     * .os.Bundle)
     */
    @Override
    public void onComplete(Bundle values) {
        // On success the platform is reported authorized. The returned values bundle is not read.
        manager.notifyPlatformAuthorized(platform);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.meltavex.api.connect.android.view.RenrenAuthListener#onRenrenAuthError
     * (com.meltavex.api.connect.android.exception.RenrenAuthError)
     */
    @Override
    public void onRenrenAuthError(RenrenAuthError error) {
        // An authorisation error is handled like a cancel, and the error object is not examined.
        manager.invalidatePlatform(platform);
    }
}
