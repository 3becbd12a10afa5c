/*
 * Static helpers that report network connectivity. Most of them read ConnectivityManager from a
 * Context. Some ask whether a network is available, getNetworkState asks whether one is connected,
 * and getNetworkConnectionType returns ConnectivityManager's own type codes. netAvailable instead
 * runs an external ping and blocks until it ends.
 */
package com.galnonia.newsapp.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStateConect
{
    /**
     * These codes are returned by getNetworkState only.
     */
    public static final int NETWORK_NOT_AVAILABLE = 0;
    public static final int NETWORK_MOBILE_CONNECTED = 1;
    public static final int NETWORK_WIFI_CONNECTED = 2;

    public static final boolean hasNetWorkConection(
            Context ctx)
    {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // Only the active network is checked; isAvailable means a connection is possible, not that
        // one is established.
        return net != null && net.isAvailable();
    }

    /**
     * 网络是否可用
     */
    public static final boolean netAvailable() {
        Runtime runtime = Runtime.getRuntime();
        Process ipProcess = null;
        try {
            // Sends one probe (-c 1) with a 1-second wait for the reply (-W 1) to a fixed public
            // host; exit status 0 means a reply came back.
            ipProcess = runtime.exec("ping -c 1 -i 0.2 -W 1 " + "www.baidu.com");
            // waitFor blocks the calling thread until ping exits, so keep this call off the UI
            // thread.
            int exitValue = ipProcess.waitFor();
            if (exitValue == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any failure to start or wait on ping, including an interruption, is reported as no
            // network.
            if (ipProcess != null) {
                ipProcess.destroy();
            }
            return false;
        } finally {
            // The finally block also runs after the returns above, so the ping process is
            // destroyed on every path where it was started.
            if (ipProcess != null) {
                ipProcess.destroy();
            }
        }
    }

    public static int getNetworkState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        int networkState = NETWORK_NOT_AVAILABLE;

        // Check for Wi-Fi connectivity
        if (mWifi != null && mWifi.isConnected()) {
            // Wi-Fi takes priority: with both Wi-Fi and mobile connected, the result is
            // NETWORK_WIFI_CONNECTED (2).
            networkState = NETWORK_WIFI_CONNECTED;
        } else if (mMobile != null && mMobile.isConnected()){
            // Check for Mobile data connectivity
            networkState = NETWORK_MOBILE_CONNECTED;
        }

        return networkState;
    }


    /**
     * Uses isAvailable, so unlike getNetworkState it can report true for Wi-Fi that is possible
     * but not yet connected.
     */
    public static final boolean hasWifiConnection(Context ctx)
    {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (net != null && net.isAvailable());
    }


    public static final boolean hasGPRSConnection(
            Context ctx)
    {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (net != null && net.isAvailable());
    }

    /**
     * Returns ConnectivityManager.TYPE_WIFI, TYPE_MOBILE or -1, checking Wi-Fi first. These are
     * not the NETWORK_* codes: TYPE_MOBILE is 0, the same number as NETWORK_NOT_AVAILABLE.
     */
    public static final int getNetworkConnectionType(
            Context ctx)
    {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifiNetwork != null && wifiNetwork.isAvailable())
            return ConnectivityManager.TYPE_WIFI;


        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (mobileNetwork != null && mobileNetwork.isAvailable())
            return ConnectivityManager.TYPE_MOBILE;

        return -1;
    }

}
