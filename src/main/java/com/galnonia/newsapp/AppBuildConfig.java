/*
 * Build-time constants fixed at compile time: a debug flag, the application id, build type,
 * version code and name, a flavor code and a user-agent string.
 */
package com.galnonia.newsapp;

/**
 * 构建时配置。
 */
public final class AppBuildConfig {

    /** 是否 debug 包。 */
    public static final boolean DEBUG = false;

    /** 应用包名 */
    public static final String APPLICATION_ID = "com.galnonia.newsapp";

    /** 构建类型 */
    public static final String BUILD_TYPE = "release";

    /** 版本号 */
    public static final int VERSION_CODE = 20250417;

    /** 版本名称 */
    public static final String VERSION_NAME = "3.0.6";

    public static final String FLAVOR_CODE = "8";

    /**
     * This is literal text and is not built from APPLICATION_ID or VERSION_CODE, so it has to be
     * edited by hand when either of those changes.
     */
    public static final String USER_AGENT = "com.galnonia.newsapp/android/GALNONIA755/20250417";
}
