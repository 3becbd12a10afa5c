package com.galnonia.newsapp.lib.push;

import android.content.Context;

import com.galnonia.newsapp.ui.post.news.base.web.WebViewPool;

/** WebView work that waits until the privacy policy has been agreed to. */
public final class WebViewInitializer {
    private WebViewInitializer() {
    }

    /** Prepares a spare WebView in the pool, so the first article opens without building one. */
    public static void init(Context context) {
        WebViewPool.getInstance().schedulePrewarm();
    }
}
