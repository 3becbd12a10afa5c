/*
 * Chooses the server address that API calls and web links start from. A system-property override,
 * normalised to end in "/", comes first: getBaseUrl returns it and rewrite grafts it onto absolute
 * links. Without the override, non-preview channels get NetworkConfig.API_URL and preview builds
 * pick one of four hosts from the stored environment setting.
 */
package com.galnonia.newsapp.network;

import app.measure.ChannelHelper;

import app.prefs.AppPrefs;

import cn.bratetia.android.logger.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * 根据打包环境获取接口地址
 */
public final class BaseUrlProvider {
    private BaseUrlProvider() {
    }

    @NotNull
    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    /**
     * The system property newsapp.baseUrl (e.g. http://127.0.0.1:8080/), when set, sends every
     * request to that server; unset, the app's own URLs stay.
     */
    private static String override() {
        String url = System.getProperty("newsapp.baseUrl", "").trim();
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }

    /**
     * Swaps the scheme and host of an absolute http(s) URL for the override's, keeping path and
     * query.
     */
    public static String rewrite(String url) {
        String base = override();
        if (base.isEmpty() || url == null || !url.matches("(?i)https?://.*")) {
            return url;
        }
        int slash = url.indexOf('/', url.indexOf("//") + 2);
        return slash < 0 ? base : base + url.substring(slash + 1);
    }

    @NotNull
    public static String getBaseUrl() {
        String base = override();
        if (!base.isEmpty()) {
            return base;
        }
        if (ChannelHelper.isNotPreview()) {
            return NetworkConfig.API_URL;
        }
        String baseUrl;
        // Environment 1 and any unrecognised value fall to the internal test host, and 3 gives the
        // same host as NetworkConfig.API_URL.
        switch (AppPrefs.getEnvironment()) {
            case 0:
                baseUrl = "https://dev-api.portal.example/";
                break;
            case 1:
            default:
                baseUrl = "https://test-api.portal.example/";
                break;
            case 2:
                baseUrl = "https://api-test.news.example/";
                break;
            case 3:
                baseUrl = "https://api.news.example/";
                break;
        }

        Logger.INSTANCE.log("getBaseUrl, baseUrl:" + baseUrl);
        return baseUrl;
    }

    @NotNull
    public static String getDownloadUrl() {
        return getBaseUrl() + "/wap/download";
    }
}
