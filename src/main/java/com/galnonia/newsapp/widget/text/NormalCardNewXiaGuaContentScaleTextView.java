/*
 * Content text view whose size follows the app-wide font size level, read from the compact list of
 * TextStyles.FontSizeTable.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.common.TextStyles;

public class NormalCardNewXiaGuaContentScaleTextView extends FontSizeScaleTextView {


    public NormalCardNewXiaGuaContentScaleTextView(Context context) {
        super(context);
    }

    public NormalCardNewXiaGuaContentScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalCardNewXiaGuaContentScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base class calls this during construction and on each level change, indexing by the
     * current level.
     */
    @Override
    protected float getRealFontSize() {
        return TextStyles.FontSizeTable.fontSizesCompact.get(fontSizeLevel).floatValue();
    }

}
