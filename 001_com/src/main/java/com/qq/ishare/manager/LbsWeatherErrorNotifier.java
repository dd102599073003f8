package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LbsCallback;

/**
 * Caller that reports a failure through onPoiListFailed and then clears pending bit 2.
 */
class LbsWeatherErrorNotifier implements CallbackHelper.Caller<LbsCallback> {
    final LBSManager lbsManager;

    LbsWeatherErrorNotifier(LBSManager manager) {
        lbsManager = manager;
    }

    @Override
    public void call(LbsCallback listener) {
        listener.onPoiListFailed(-1, "");
        // Clearing the bit after the listener call means the request still counts as pending while
        // the listener runs.
        lbsManager.pendingFlags &= ~2;      
    } 
}
