/*
 * Calls NotchHelper.adaptNotch on itself each time window insets are dispatched, then lets
 * FrameLayout apply the insets as usual and returns that result.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.measure.NotchHelper;

public class NotchFrameLayout extends FrameLayout {
    public NotchFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Runs on every inset dispatch rather than once at construction, so it repeats whenever
        // insets are dispatched to this view again.
        NotchHelper.adaptNotch(this);
        return super.onApplyWindowInsets(insets);
    }

    public NotchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NotchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
