package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LbsCallback;

/**
 * Caller that reports a location error and also fails the place list and weather requests that
 * are still pending.
 */
class LbsErrorNotifier implements CallbackHelper.Caller<LbsCallback> {
    final LBSManager lbsManager;
    private final int pendingAtError;

    LbsErrorNotifier(LBSManager manager) {
        lbsManager = manager;
        pendingAtError = manager.pendingFlags;
    }

    @Override
    public void call(LbsCallback listener) {
        listener.onDeviceInfoFailed(-1,"");
        // Bit 1 is cleared always, even if it was not set.
        lbsManager.pendingFlags &= ~1;
        
        // also fail any other pending requests
        if ((pendingAtError & 2) > 0) {
            // Each other pending bit is cleared only after its listener has been told, so a
            // request that is not pending gets no error.
            listener.onPoiListFailed(-1, "");
            lbsManager.pendingFlags &= ~2;        
        }
       
        if ((pendingAtError & 4) > 0) {
            listener.onWeatherFailed(-1, "");
            lbsManager.pendingFlags &= ~4;      
        }
    } 
}
