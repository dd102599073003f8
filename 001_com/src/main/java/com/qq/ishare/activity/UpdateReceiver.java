/*
 * Broadcast receiver for UpdateActivity that passes each received intent to handleIntent. It then
 * sets dialogShown to true.
 */
package com.qq.ishare.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qq.ishare.utility.Log;

class UpdateReceiver extends BroadcastReceiver {

    final UpdateActivity activity;

    UpdateReceiver(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.logDebug("UpdateActivity", "onReceive");
        activity.handleIntent(intent);
        activity.dialogShown = true;
    }
}
