package com.galnonia.newsapp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Device and app facts for the old line's User-Agent, crash reports and start-up request.
 */
public class Tool {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** versionName, "" when unknown. */
    public static String getAPPVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode as a decimal string, "0" when unknown. */
    public static String getVerCode(Context context) {
        PackageInfo info = packageInfo(context);
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    /** A stable id of the device: apps may no longer read the IMEI, so the Android id stands for it. */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI2(Context context) {
        return getIMEI(context);
    }

    public static String getMOBILE_MODEL() {
        return Build.MODEL;
    }

    public static String getSYSTEM() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** Screen size as "width_height" in pixels, "" when unknown. */
    public static String getWidthHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels <= 0 ? "" : dm.widthPixels + "_" + dm.heightPixels;
    }
}
