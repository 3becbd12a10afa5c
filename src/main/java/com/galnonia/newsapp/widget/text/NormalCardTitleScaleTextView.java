/*
 * Title text view at a fixed size: it takes part in the font size level handling but ignores the
 * level.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.util.AttributeSet;

public class NormalCardTitleScaleTextView
extends FontSizeScaleTextView
{
    public NormalCardTitleScaleTextView(Context context)
    {
        this(context, null);
    }

    public NormalCardTitleScaleTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NormalCardTitleScaleTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always 16 sp, so level changes reapply the same size while still notifying any callback.
     */
    @Override
    protected float getRealFontSize()
    {
        return 16.0F;
    }
}
