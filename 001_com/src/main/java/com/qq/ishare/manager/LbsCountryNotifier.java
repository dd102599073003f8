/*
 * Hands lbsManager.poiList, read when call runs, to onPoiList and then clears bit 2 of
 * pendingFlags, the same bit LbsErrorNotifier and LbsWeatherErrorNotifier clear.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LbsCallback;

class LbsCountryNotifier implements CallbackHelper.Caller<LbsCallback> {
    final LBSManager lbsManager;

    LbsCountryNotifier(LBSManager manager) {
        lbsManager = manager;
    }

    @Override
    public void call(LbsCallback listener) {              
        listener.onPoiList(lbsManager.poiList);
        lbsManager.pendingFlags &= ~2;
    } 
}
