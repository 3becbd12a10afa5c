/*
 * Keeps the API hosts, the response status codes, and the about-us, privacy-policy and
 * user-agreement page links. The policy and agreement links come first from
 * AppPrefs.getWelcomeInfo(). A null or whitespace-only value there falls back to a fixed page
 * passed through BaseUrlProvider.rewrite, so the system-property override affects only the
 * fallbacks. The about-us link has no server value and is always rewritten.
 */
package com.galnonia.newsapp.network;

import app.prefs.AppPrefs;

import com.galnonia.newsapp.bean.WelcomeInfo;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class NetworkConfig {
    /**
     * ERROR_CODE is an int while the code constants below are strings, so each comparison must use
     * the matching type.
     */
    public static final int ERROR_CODE = 10304;

    private NetworkConfig() {
    }

    @NotNull
    public static final NetworkConfig INSTANCE = new NetworkConfig();

    /**
     * BaseUrlProvider reads API_URL, but its preview switch writes these hosts out again as
     * literals, so a host change must be made in both places.
     */
    public static final String DEV_URL = "https://dev-api.portal.example/";

    public static final String INTERNAL_TEST_URL = "https://test-api.portal.example/";

    public static final String API_TEST_URL = "https://api-test.news.example/";

    public static final String API_URL = "https://api.news.example/";

    public static final String SUCCESS_CODE = "200";

    public static final String NO_ERROR_CODE = "0";

    public static final String STATUS_CODE_12 = "12";

    @NotNull
    public static String getAboutUsUrl() {
        return BaseUrlProvider.rewrite("https://m.news.example/html/about_us_app?app=0");
    }

    @JvmStatic
    @NotNull
    public static final String getPrivacyPolicyUrl() {
        WelcomeInfo welcomeInfo = AppPrefs.getWelcomeInfo();
        String privacyPolicyUrl = welcomeInfo != null ? welcomeInfo.getPrivacyPolicyUrl() : null;
        return privacyPolicyUrl == null || StringsKt.isBlank(privacyPolicyUrl) ? BaseUrlProvider.rewrite("https://m.news.example/html/privacy?app=0") : privacyPolicyUrl;
    }

    @JvmStatic
    @NotNull
    public static final String getUserAgreementUrl() {
        WelcomeInfo welcomeInfo = AppPrefs.getWelcomeInfo();
        String userAgreementUrl = welcomeInfo != null ? welcomeInfo.getUserAgreementUrl() : null;
        return userAgreementUrl == null || StringsKt.isBlank(userAgreementUrl) ? BaseUrlProvider.rewrite("https://m.news.example/html/user_agreement?app=0") : userAgreementUrl;
    }
}
