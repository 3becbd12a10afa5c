/*
 * Forwards its own attach and detach to an optional StatusCallback, calling super first in each
 * case.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewHolderStatusLayout extends FrameLayout {
    public static final String TAG = "ViewHolderStatusLayout";

    private StatusCallback callback;

    public ViewHolderStatusLayout(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the callback set at the moment of the event is notified. One set while the view is
        // already attached gets no attach call until the next attach.
        if (callback != null) {
            callback.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) {
            callback.onDetachedFromWindow();
        }
    }

    public ViewHolderStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewHolderStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface StatusCallback {
        public void onAttachedToWindow();
        public void onDetachedFromWindow();
    }

    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    public void setCallback(StatusCallback callback) {
        this.callback = callback;
    }
}
