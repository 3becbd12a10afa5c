/*
 * Passes a WebView's chrome events to two helpers. Load progress goes to the view itself when it
 * is a ProgressWebView. Requests to show or hide a full-screen custom view go to the VideoImpl
 * given at construction.
 */
package com.galnonia.newsapp.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's load progress on a ProgressWebView and its videos full screen.
 */
public class BaseWebChromeClient extends WebChromeClient {
    private final VideoImpl mVideo;

    public BaseWebChromeClient(VideoImpl video) {
        mVideo = video;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any other WebView gets no bar; its progress only reaches the base class.
        if (view instanceof ProgressWebView) {
            ((ProgressWebView) view).setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mVideo.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        mVideo.onHideCustomView();
    }
}
