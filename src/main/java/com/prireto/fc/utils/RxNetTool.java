/*
 * Reports whether the active network is connected and whether it is Wi-Fi or some other type.
 */
package com.prireto.fc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class RxNetTool {
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * "NETWORK_WIFI", "NETWORK_MOBILE" or, without a connection, "NETWORK_NO".
     */
    public static String getNetWorkTypeName(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // getActiveNetworkInfo returns null when there is no default network; that case and a
        // network that is not connected both give "NETWORK_NO".
        if (info == null || !info.isConnected()) {
            return "NETWORK_NO";
        }
        // Any connected type other than TYPE_WIFI, such as ethernet, is reported as
        // "NETWORK_MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "NETWORK_WIFI" : "NETWORK_MOBILE";
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
