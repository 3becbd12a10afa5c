/*
 * Gathers share-related strings: an app name and a display name, platform tags, app package names,
 * and carrier codes with display names. It also holds a few small numbers as ints and as strings.
 * Any match against these values is an exact string comparison.
 */
package com.galnonia.newsapp.common;

import androidx.annotation.NonNull;

/**
 * 分享相关的常量
 */
public final class ShareConstants {

    private ShareConstants() {

    }

    public final static ShareConstants INSTANCE = new ShareConstants();

    @NonNull
    public static final String appName = "demonews";
    @NonNull
    public static final String newspaperName = "示例新闻";
    public static final int five = 5;
    @NonNull
    public static final String mediaType = "media";
    @NonNull
    public static final String chinaUnicomName = "中国联通";
    /**
     * oneString and twoString hold the text "1" and "2", not ints, so they are compared with
     * equals against strings; oneInt holds the int 1.
     */
    @NonNull
    public static final String oneString = "1";
    @NonNull
    public static final String twoString = "2";
    @NonNull
    public static final String sinaPlatform = "SINA";
    @NonNull
    public static final String wechatPkg = "com.tencent.mm";
    @NonNull
    public static final String cmccOperator = "CMCC";
    @NonNull
    public static final String chinaMobileName = "中国移动";
    @NonNull
    public static final String ctccOperator = "CTCC";
    @NonNull
    public static final String chinaTelecomName = "中国电信";
    @NonNull
    public static final String cuccOperator = "CUCC";
    @NonNull
    public static final String tencentPlatform = "TENCENT";
    /**
     * Holds the same string as wechatPkg, so a check against either field gives the same result.
     */
    @NonNull
    public static final String wechatPackage = "com.tencent.mm";
    @NonNull
    public static final String wechatName = "Wechat";
    @NonNull
    public static final String qqPackage = "com.tencent.mobileqq";
    @NonNull
    public static final String weixinPlatform = "WEIXIN";
    @NonNull
    public static final String doubanPlatform = "DOUBAN";
    /**
     * Holds five package names. The single-value qqPackage matches only the first entry, so a
     * check by qqPackage alone misses the other four.
     */
    @NonNull
    public static final String[] qqPackages = {
            "com.tencent.mobileqq", "com.tencent.mobileqqi", "com.tencent.qqlite", "com.tencent.minihd.qq", "com.tencent.tim"
    };
    public static final int oneInt = 1;
    public static final int four = 4;
    public static final int three = 3;

    @NonNull
    public static final String playStorePackage = "com.android.vending";

}
