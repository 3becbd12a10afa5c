/*
 * Image view that clips its drawing to a rounded rectangle with four separate corner radii, read
 * in pixels from XML attributes, where any corner left at zero takes a shared default radius. The
 * view size is cached in onLayout. onDraw then builds a closed path from that cached size and the
 * radii, and clips the canvas before the image is drawn. When the view is too small to hold the
 * curves, no clip is set and the image draws with square corners.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnonia.newsapp.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     *  左上角 弧度
     */
    private int topLeftRadius;
    /**
     * 右上角 弧度
     */
    private int topRightRadius;
    /**
     * 右下角 弧度
     */
    private int bottomRightRadius;
    /**
     * 左下角 弧度
     */
    private int bottomLeftRadius;
    /**
     * 默认的弧度
     */
    private int defaultRadius;
    /**保留 */
    private final int reserved = 0;


    /**
     * Cached by onLayout and zero until the first layout, so early draws skip the clip.
     */
    float viewWidth; //view width
    float viewHeight; //view height

    /**
     * Reads the default radius first, then each corner radius. A corner that is absent or zero
     * takes the default, so default 12px with only the top-left corner set to 4px gives 4, 12, 12,
     * 12.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.E);
        defaultRadius = typedArray.getDimensionPixelOffset(R.styleable.H, reserved);
        topLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.G, reserved);
        topRightRadius = typedArray.getDimensionPixelOffset(R.styleable.J, reserved);
        bottomRightRadius = typedArray.getDimensionPixelOffset(R.styleable.I, reserved);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(R.styleable.F, reserved);

        if (topLeftRadius == reserved) {
            topLeftRadius = defaultRadius;
        }

        if (topRightRadius == reserved) {
            topRightRadius = defaultRadius;
        }

        if (bottomRightRadius == reserved) {
            bottomRightRadius = defaultRadius;
        }

        if (bottomLeftRadius == reserved) {
            bottomLeftRadius = defaultRadius;
        }

        // The TypedArray goes back to the system pool here and must not be read after this call.
        typedArray.recycle();
    }


    public CustomRoundAngleImageView(Context context) {
        this(context , null);
        init(context,null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context,attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smallest width that keeps the left and right curves from overlapping. With top-left
        // 10, bottom-left 20 and both right corners 5, this is 20 + 5 = 25.
        int topHorizonalRadius = Math.max(topLeftRadius,bottomLeftRadius) + Math.max(topRightRadius,bottomRightRadius) ;
        int horizonalVerticalRadius = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);

        // Both sizes are zero before the first layout, so this test keeps the clip off until real
        // bounds are known.
        if(viewWidth >= topHorizonalRadius && viewHeight > horizonalVerticalRadius){
            // The path runs clockwise from the end of the top-left curve. Each corner is a
            // quadratic curve whose control point is the rectangle's corner, so the rounding only
            // approximates a circular arc.
            Path path = new Path();
            /// top side
            path.moveTo(topLeftRadius,0);
            path.lineTo(viewWidth - topRightRadius, 0);
            //---  top-right
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);

            /// right side
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            //--- bottom-right
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);

            /// bottom side
            path.lineTo(bottomLeftRadius, viewHeight);
            //---- bottom-left
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);

            /// left side
            path.lineTo(0, topLeftRadius);
            //-- top-left
            path.quadTo(0, 0, topLeftRadius, 0);

            // The clip has to come before super.onDraw so that image pixels outside the path are
            // never drawn.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is read after super.onLayout, so the next onDraw clips to the final bounds.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }
}
