package com.galnonia.newsapp.host;

import android.content.res.Resources;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's side of WebView.getScale: a device's WebView draws a page at the screen density (the article page
 * turns the height its script reports into pixels with it); Robolectric's answers 0.
 */
@Implements(WebView.class)
public class ShadowScaledWebView extends ShadowWebView {

    @Implementation
    protected float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
