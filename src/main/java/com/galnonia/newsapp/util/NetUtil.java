/*
 * Reads the active network from the connectivity service and reduces it to one of three labels; a
 * missing service or an unconnected network counts as none.
 */
package com.galnonia.newsapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of the current network: "Wi-Fi", "Mobile" or "None".
 */
public class NetUtil {

    public static String getCurrentNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "None";
        }
        // Any connected type other than Wi-Fi is reported as Mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "Wi-Fi" : "Mobile";
    }
}
