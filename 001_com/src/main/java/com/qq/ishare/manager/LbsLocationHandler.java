/*
 * Any message handled here, whatever its what value, starts location through lbsManager.lbsService
 * on the looper given at construction.
 */
package com.qq.ishare.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LbsLocationHandler extends Handler {
    final LBSManager lbsManager;

    LbsLocationHandler(LBSManager manager, Looper looper) {
        super(looper);
        lbsManager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        lbsManager.lbsService.startLocation();
        super.handleMessage(msg);
    }     
    
}
