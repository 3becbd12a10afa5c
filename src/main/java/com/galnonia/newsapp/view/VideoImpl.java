/*
 * Holds at most one full-screen view from the WebView at a time. onShowCustomView adds that view
 * over the whole decor view, forces landscape and hides the WebView. onHideCustomView removes the
 * view, tells the WebView through the saved callback, and returns to portrait with the page
 * visible.
 */
package com.galnonia.newsapp.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows a web page's video full screen over the activity, and puts the page back after.
 */
public class VideoImpl {
    private final Activity mActivity;
    private final WebView mWebView;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCallback;

    public VideoImpl(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (mCustomView != null) {
            // A second request while one view is shown is refused by reporting it hidden at once.
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCallback = callback;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setVisibility(View.GONE);
    }

    public void onHideCustomView() {
        // With nothing shown this returns, so a repeated hide call never invokes the callback
        // twice.
        if (mCustomView == null) {
            return;
        }
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mCustomView);
        mCustomView = null;
        mCallback.onCustomViewHidden();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mWebView.setVisibility(View.VISIBLE);
    }
}
