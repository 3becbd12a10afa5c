// Stand-in for Umeng share (com.umeng.umsdk:share-core), which the registry doesn't serve.
package com.umeng.socialize.bean;

/** The share targets the app offers, with the package of each platform's app. */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm"), SINA("com.sina.weibo"), QQ("com.tencent.mobileqq");

    public final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }
}
