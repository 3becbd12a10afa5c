/*
 * Content text view whose size follows the app-wide font size level, read from the minimal list of
 * TextStyles.FontSizeTable.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.galnonia.newsapp.common.TextStyles;

public class NormalCardContentScaleTextView
extends FontSizeScaleTextView
{
    public NormalCardContentScaleTextView(Context context)
    {
        this(context, null);
    }

    public NormalCardContentScaleTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NormalCardContentScaleTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base class calls this during construction and on each level change, indexing by the
     * current level.
     */
    @Override
    protected float getRealFontSize()
    {
        return TextStyles.FontSizeTable.fontSizesMinimal.get(fontSizeLevel).floatValue();
    }
}
