/*
 * Static helpers that classify the active network as WIFI, MOBILE or NONE and report whether one
 * is available, both read from ConnectivityManager's active NetworkInfo.
 */
package com.galnonia.newsapp.lib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.bratetia.android.util.AppContext;

/**
 * 网络相关工具类
 * 
 */
public class NetUtils {

	public enum NetType { 
        WIFI, MOBILE, NONE 
    } 

    /**
     * 获取网络类型
     * @return NetType (WIFI, MOBILE, NONE)
     */
    public static NetType getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The type comes from the active network info alone, without checking that it is
		// connected; callers pair it with isNetConnected.
		NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        if (networkInfo == null ) {
            return NetType.NONE;
        }

		int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) { 
			return NetType.MOBILE;
		} else if (nType == ConnectivityManager.TYPE_WIFI) { 
			return NetType.WIFI;
		}
        // Any other transport, such as ethernet, is also reported as NONE.
        return NetType.NONE;
    }

    /**
     * 网络是否已连接
     */
    public static boolean isNetConnected() {
        // Uses the app-wide context from AppContext rather than a caller's, and counts
        // availability rather than an established connection.
        ConnectivityManager connMgr = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connMgr != null) {
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            connected = (activeNetworkInfo != null) && (activeNetworkInfo.isAvailable());
        }
        return connected;
    }

    /**
     * 是否是移动网络
     */
    public static boolean isMobileConnected() {
        return getNetType(AppContext.getContext()) == NetType.MOBILE;
    }

    /**
     * 是否是WiFi网络
     */
    public static boolean isWifiConnected() {
        return getNetType(AppContext.getContext()) == NetType.WIFI;
    }

}
