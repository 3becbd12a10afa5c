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

    @NotNull
    public final String getBaseUrl() {
        // Non-preview builds always use the production URL and ignore the stored environment.
        if (ChannelHelper.isNotPreview()) {
            return NetworkConfig.API_URL;
        }
        String baseUrl;
        // Stored values 0 to 3 pick an environment. Any other value falls through to the test URL,
        // the same as 1.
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

        // Reached only in preview builds, since production returns earlier.
        Logger.INSTANCE.log("getBaseUrl, baseUrl:" + baseUrl);
        return baseUrl;
    }

    @NotNull
    public final String getDownloadUrl() {
        return getBaseUrl() + "/wap/download";
    }
}
