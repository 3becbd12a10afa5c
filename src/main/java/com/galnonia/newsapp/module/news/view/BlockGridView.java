/*
 * A GridView measured tall enough to lay out every one of its rows, instead of scrolling inside a
 * bounded height.
 */
package com.galnonia.newsapp.module.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class BlockGridView extends GridView{


    public BlockGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BlockGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

    }


}
