/*
 * A text view in the FontSizeScaleTextView family whose font size is fixed instead of following a
 * size level.
 */
package com.galnonia.newsapp.ui.post.news.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.widget.text.FontSizeScaleTextView;

public class CommentScaleContTextView extends FontSizeScaleTextView {
    public CommentScaleContTextView(Context context) {
        this(context, null);
    }

    public CommentScaleContTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentScaleContTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns 16 whatever fontSizeLevel holds, so this view keeps the same size while the other
     * scaled views in this package change.
     */
    @Override
    protected float getRealFontSize() {
        return 16;
    }

}
