/*
 * Title text view whose size follows the app-wide font size level, taking its value from the
 * max-size list of TextStyles.FontSizeTable.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.common.TextStyles;

public class CommonBannerCardTitleScaleTextView extends FontSizeScaleTextView {
    public CommonBannerCardTitleScaleTextView(Context context) {
        super(context);
    }

    public CommonBannerCardTitleScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonBannerCardTitleScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Indexes the list by the level the base class holds; it also runs from the base constructor,
     * so it must not depend on fields of this class.
     */
    @Override
    protected float getRealFontSize() {
        return TextStyles.FontSizeTable.fontSizesMax.get(fontSizeLevel).floatValue();
    }
}
