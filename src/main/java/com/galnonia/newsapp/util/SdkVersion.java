/*
 * Wraps checks on the running Android API level in a singleton. Each check logs the target and the
 * current SDK_INT before comparing them. The single public entry point is static for Java callers.
 */
package com.galnonia.newsapp.util;

import android.os.Build;

import cn.bratetia.android.logger.Logger;

import kotlin.jvm.JvmStatic;

/**
 * 文件名：SdkVersion
 * 功能：系统 SDK 版本判断
 */
public final class SdkVersion {
    public static final SdkVersion INSTANCE = new SdkVersion();

    private final boolean isSdkAtLeast(int target) {
        int mSDK = Build.VERSION.SDK_INT;
        Logger.INSTANCE.log("target:" + target + ", Build.VERSION.SDK_INT:" + mSDK + ", (mSDK >= target)");
        return mSDK >= target;
    }

    private final boolean isSdkAbove(int target) {
        int mSDK = Build.VERSION.SDK_INT;
        Logger.INSTANCE.log("target:" + target + ", Build.VERSION.SDK_INT:" + mSDK + ", (mSDK > target)");
        return mSDK > target;
    }

    private SdkVersion() {
    }

    @JvmStatic
    public static final boolean isAndroid13Plus() {
        // Uses >=, so API level 33 itself counts as a match; every call also writes a log line.
        return INSTANCE.isSdkAtLeast(33);
    }
}
