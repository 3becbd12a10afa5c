/*
 * FrameLayout that caps its measured height at a pixel limit computed once, at construction. The
 * limit comes from two optional attributes, a fraction of the screen height and a fixed maximum.
 * computeMaxHeight chooses the limit and falls back to 60% of the screen when neither attribute is
 * set. onMeasure lowers the height spec size to that limit in every measure mode, keeps the mode,
 * and then delegates to FrameLayout.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galnonia.newsapp.R;

/**
 * 限制最大高度的FrameLayout
 */
public class MaxHeightView extends FrameLayout {
    /**
     * Despite its name, this is the unset value 0 for heightRatio.
     */
    private static final float DEFAULT_WIDTH_RATIO = 0;
    private static final float DEFAULT_SCREEN_RATIO = 0.6f;
    private static final float DEFAULT_OFFSET = 0f;

    /**
     * 屏幕高度 %
     */
    private float heightRatio = DEFAULT_WIDTH_RATIO;

    //直接 设置 View 最大高度
    private float maxHeight = DEFAULT_OFFSET;

    /**
     * 最大允许测量高度 进行计算
     */
    private float maxHeightPx = DEFAULT_OFFSET;


    public MaxHeightView(Context context) {
        super(context);
        computeMaxHeight();
    }

    /**
     * 获取屏幕的高度
     *
     * @param context 上下文
     * @return 像素值
     */
    private int getScreenHeight(Context context) {
        // Returns the height in pixels reported by the window manager's default display.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

    private void computeMaxHeight() {
        // Example with a 2000px screen: no attributes gives 1200, a ratio of 0.5 alone gives 1000,
        // a maximum of 800 alone gives 800, and both together give min(800, 1000) = 800.
        if (maxHeight <= DEFAULT_OFFSET && heightRatio <= DEFAULT_WIDTH_RATIO) {
            maxHeightPx = getScreenHeight(getContext()) * DEFAULT_SCREEN_RATIO;
        } else {
            if (maxHeight <= DEFAULT_OFFSET && heightRatio > DEFAULT_WIDTH_RATIO) {
                maxHeightPx = getScreenHeight(getContext()) * heightRatio;
                return;
            }
            if (maxHeight > DEFAULT_OFFSET && heightRatio <= DEFAULT_WIDTH_RATIO) {
                maxHeightPx = maxHeight;
            } else {
                maxHeightPx = Math.min(maxHeight, getScreenHeight(getContext()) * heightRatio);
            }
        }
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        computeMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        computeMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // getIndexCount covers only the attributes actually present, so absent ones keep their
        // field defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.S);
        final int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.U) {
                heightRatio = a.getFloat(attr, DEFAULT_WIDTH_RATIO);
            } else if (attr == R.styleable.T) {
                // getDimension converts dp and other units to pixels.
                maxHeight = a.getDimension(attr, 0f);
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, AT_MOST 1500 against a 1200 limit becomes AT_MOST 1200 and still allows a
        // smaller height, while EXACTLY 1500 becomes exactly 1200.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY && heightSpecSize > maxHeightPx) {
            // The cast drops the fractional part, so a limit of 1200.6 measures as 1200.
            heightSpecSize = (int) maxHeightPx;
        }

        if (mode == MeasureSpec.UNSPECIFIED && heightSpecSize > maxHeightPx) {
            heightSpecSize = (int) maxHeightPx;
        }

        if (mode == MeasureSpec.AT_MOST && heightSpecSize > maxHeightPx) {
            heightSpecSize = (int) maxHeightPx;
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSpecSize, mode));
    }
}
