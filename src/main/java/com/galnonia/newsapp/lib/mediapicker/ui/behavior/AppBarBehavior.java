/*
 * Changes AppBarLayout's CoordinatorLayout behavior: a nested scroll is refused when both a
 * preview layout is set and the depend flag is on, and otherwise the default behavior runs. The
 * two setters change this at run time, so the decision is made afresh at the start of each
 * gesture.
 */
package com.galnonia.newsapp.lib.mediapicker.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galnonia.newsapp.lib.mediapicker.ui.view.PreviewLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The picker's app bar behavior: while it depends on the preview, the preview sets its offset and
 * the bar takes no nested scroll of its own.
 */
public class AppBarBehavior extends AppBarLayout.Behavior {

    private PreviewLayout previewLayout;
    private boolean dependOnPreview;

    /**
     * Used when the behavior is built in code.
     */
    public AppBarBehavior() {
    }

    /**
     * Used when the behavior is named in a layout's XML.
     */
    public AppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewLayout(PreviewLayout previewLayout) {
        this.previewLayout = previewLayout;
    }

    public void setDependOnPreview(boolean dependOnPreview) {
        this.dependOnPreview = dependOnPreview;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (previewLayout != null && dependOnPreview) {
            // Returning false means the bar gets none of the later nested scroll callbacks for
            // this gesture.
            return false;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
