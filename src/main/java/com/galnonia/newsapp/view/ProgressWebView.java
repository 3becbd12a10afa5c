/*
 * Adds a horizontal ProgressBar as a child of the WebView; BaseWebChromeClient feeds it the load
 * percentage through setProgress.
 */
package com.galnonia.newsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin load-progress bar along its top, gone once the page is loaded.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width, is 3 dp tall, and sits at x 0, y 0 through WebView's
        // absolute layout params.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
        addView(mProgressBar);
    }

    public void setProgress(int progress) {
        // At 100 the bar hides. Any lower value shows it again, as when a new load starts.
        mProgressBar.setVisibility(progress >= 100 ? GONE : VISIBLE);
        mProgressBar.setProgress(progress);
    }
}
