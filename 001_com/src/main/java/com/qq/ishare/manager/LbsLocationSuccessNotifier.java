/*
 * Success path for the location request: deviceData is read when call runs, not at construction,
 * so a value set after the notifier is built is the one delivered.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LbsCallback;

/**
 * Caller that delivers lbsManager.deviceData to onDeviceInfo and then clears pending bit 1.
 */
class LbsLocationSuccessNotifier implements CallbackHelper.Caller<LbsCallback> {
    final LBSManager lbsManager;

    LbsLocationSuccessNotifier(LBSManager manager) {
        lbsManager = manager;
    }

    @Override
    public void call(LbsCallback listener) {              
        listener.onDeviceInfo(lbsManager.deviceData);
        // Clearing bit 1 after the callback matches what LbsErrorNotifier does on the error path.
        lbsManager.pendingFlags &= ~1;
    } 
}
