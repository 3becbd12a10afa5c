/*
 * Linear layout that shows either a solid or a dashed divider. It inflates one content layout
 * holding both views and toggles which of the two is visible. The constructor reads the mode, dash
 * sizes, dash color and solid color resource from XML attributes. setDashEnable then applies them,
 * handing this layout's orientation to the dashed view. In the layout editor preview the
 * constructor returns before any of this, so nothing is inflated.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galnonia.newsapp.R;

public class Line extends LinearLayout {
    protected float dashGap;
    protected float dashWidth;
    /**
     * The value 0 means no resource was given, and the solid view then keeps the background from
     * its layout.
     */
    protected
    @ColorRes
    int backgroundColorRes;
    protected int dashColor;

    private static final int DEFAULT_SIZE = 200;
    public static final int MODE_SOLID = 0;
    public static final int MODE_DASHED = 1;
    private static final int DEFAULT_DASH_SIZE = 10;

    public Line(Context context) {
        this(context, null);
    }

    public View solidView;
    public DashedLine dashedView;

    public Line(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Line(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.K);
        // Any mode other than MODE_DASHED produces the solid line.
        int mode = typedArray.getInt(R.styleable.N, MODE_SOLID);
        // getDimension converts the attribute to pixels. When the attribute is absent, the default
        // of 10 is used as a raw pixel value.
        dashGap = typedArray.getDimension(R.styleable.M, DEFAULT_DASH_SIZE);
        dashWidth = typedArray.getDimension(R.styleable.O, DEFAULT_DASH_SIZE);
        dashColor = typedArray.getColor(R.styleable.L, getResources().getColor(R.color.U0));
        backgroundColorRes = typedArray.getResourceId(R.styleable.P, 0);
        typedArray.recycle();

        inflateContent(context);
        setDashEnable(mode == MODE_DASHED);
    }

    private void inflateContent(Context context) {
        // Inflates with attachToRoot false so bindViews can find the children before the content
        // is added to this layout.
        View content = LayoutInflater.from(context).inflate(R.layout.b7, this, false);
        bindViews(content);
        addView(content);
    }

    public void bindViews(View bindSource) {
        solidView = bindSource.findViewById(R.id.t9);
        dashedView = bindSource.findViewById(R.id.r9);
    }

    /**
     * Relies on the views set by bindViews. Only the selected view is shown, and only that view's
     * settings are applied.
     */
    public void setDashEnable(boolean enable) {
        dashedView.setVisibility(enable ? View.VISIBLE : View.GONE);
        solidView.setVisibility(enable ? View.GONE : View.VISIBLE);

        if (enable) {
            dashedView.setDashPattern(dashGap, dashWidth);
            // LinearLayout's HORIZONTAL constant is 0, which matches the value DashedLine treats
            // as horizontal.
            dashedView.setOrientation(getOrientation());
            dashedView.setColor(dashColor);
        } else if (backgroundColorRes != 0) {
            solidView.setBackgroundColor(
                    ContextCompat.getColor(getContext(), backgroundColorRes));
        }
    }
}
