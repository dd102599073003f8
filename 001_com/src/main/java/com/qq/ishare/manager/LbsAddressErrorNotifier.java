package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LbsCallback;

/**
 * Caller that reports a failure through onWeatherFailed and then clears pending bit 4.
 */
class LbsAddressErrorNotifier implements CallbackHelper.Caller<LbsCallback> {
    final LBSManager lbsManager;

    LbsAddressErrorNotifier(LBSManager manager) {
        lbsManager = manager;
    }

    @Override
    public void call(LbsCallback listener) {
        listener.onWeatherFailed(-1, "");
        lbsManager.pendingFlags &= ~4;      
    } 
}
