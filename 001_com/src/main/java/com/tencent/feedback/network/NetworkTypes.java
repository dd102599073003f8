/*
 * Reports the active connection's kind as a string, caching the system connectivity service in a
 * static field from the first call that supplies a non-null context.
 */
package com.tencent.feedback.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypes {
    private static ConnectivityManager connectivityManager = null;

    public static String getNetworkType(Context context) {
        if ((NetworkTypes.connectivityManager == null) && (context != null)) {
            NetworkTypes.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        }

        NetworkInfo info = NetworkTypes.connectivityManager == null ? null : NetworkTypes.connectivityManager
            .getActiveNetworkInfo();
        if (info == null) {
            return "";
        }

        // Type 1 is ConnectivityManager.TYPE_WIFI; any other type yields the network's extra info,
        // which becomes the text "null" when that info is absent.
        return info.getType() == 1 ? "wifi" : "" + info.getExtraInfo();
    }
}
