/*
 * Hands lbsManager.weatherInfo, read at call time, to onWeatherInfo and then clears bit 4 of
 * pendingFlags, the same bit the weather failure notifiers clear.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LbsCallback;

class LbsProvinceNotifier implements CallbackHelper.Caller<LbsCallback> {
    final LBSManager lbsManager;

    LbsProvinceNotifier(LBSManager manager) {
        lbsManager = manager;
    }

    @Override
    public void call(LbsCallback listener) { 
        listener.onWeatherInfo(lbsManager.weatherInfo);
        lbsManager.pendingFlags &= ~4;
    } 
}
