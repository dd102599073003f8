package com.pelsavex.net.kernel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qq.ishare.utility.Log;

/**
 * 网络连接状态变化焦点监听
 * 
 */
final class ConnectionChangeReceiver extends BroadcastReceiver {

    /**
     * Any failure, such as a missing connectivity service, is only logged so that the broadcast
     * never throws.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();

            NetConnInfoCenter.checkConnInfo(info);
        } catch (Exception e) {
            Log.logWarn(NetConnInfoCenter.tag, e.toString() + e);
        }
    }

}
