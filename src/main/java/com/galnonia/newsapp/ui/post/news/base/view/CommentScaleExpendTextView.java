/*
 * A FontSizeScaleTextView whose font size follows fontSizeLevel through the large size table in
 * TextStyles, kept a little below each entry.
 */
package com.galnonia.newsapp.ui.post.news.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.common.TextStyles;
import com.galnonia.newsapp.widget.text.FontSizeScaleTextView;

public class CommentScaleExpendTextView extends FontSizeScaleTextView {
    public CommentScaleExpendTextView(Context context) {
        this(context, null);
    }

    public CommentScaleExpendTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentScaleExpendTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * fontSizeLevel is used as an index into fontSizesLarge, so it must be a valid position in
     * that list; the entry's value minus 2 is returned.
     */
    @Override
    protected float getRealFontSize() {
        return TextStyles.FontSizeTable.fontSizesLarge.get(fontSizeLevel).floatValue() - 2;
    }

}
