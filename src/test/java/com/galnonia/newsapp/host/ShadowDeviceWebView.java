package com.galnonia.newsapp.host;

import android.content.res.Resources;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * The host's side of WebView where Robolectric's differs from a device's: a page is drawn at the screen density
 * (the article page turns the height its script reports into pixels with getScale; Robolectric's answers 0), and
 * a javascript: URL runs in the page without changing the page's URL (Robolectric's takes it as the URL).
 */
@Implements(WebView.class)
public class ShadowDeviceWebView extends ShadowWebView {
    private String page;

    @Implementation
    protected float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        if (!url.startsWith("javascript:")) {
            page = url;
        }
        super.loadUrl(url, headers);
    }

    @Implementation
    @Override
    protected String getUrl() {
        return page;
    }

    @Implementation
    @Override
    protected String getOriginalUrl() {
        return page;
    }
}
