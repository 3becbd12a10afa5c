/*
 * View that draws one straight line, horizontal or vertical, with an optional dash effect.
 * onMeasure takes the stroke thickness from the cross-axis measure spec. onDraw applies that
 * thickness and the dash effect to the paint and draws the line along the middle of the thickness.
 * Callers set the orientation, color and dash pattern through the public setters.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;

public class DashedLine extends View {
    protected Paint paint = new Paint();
    protected Path path = new Path();
    /**
     * The value 0 means horizontal, and any other value means vertical.
     */
    protected int orientation = 0;
    protected int strokeWidth = 0;

    /**
     * This stays null until setDashPattern runs, and a null effect makes the paint draw a solid
     * line.
     */
    protected DashPathEffect pathEffect;

    public DashedLine(Context context) {
        this(context, null);
    }

    public DashedLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(getResources().getColor(R.color.U0));
        paint.setStyle(Paint.Style.STROKE);
    }

    protected boolean isHorizontal() {
        return orientation == 0;
    }

    /**
     * The line spans the full measured width at y = half the stroke. A 4px stroke centred at y = 2
     * therefore covers rows 0 to 4 of the view.
     */
    protected void drawHorizontal(Canvas canvas, Path path, Paint paint, float halfWidth) {
        int measuredWidth = getMeasuredWidth();
        path.moveTo(0, halfWidth);
        path.lineTo(measuredWidth, halfWidth);
        canvas.drawPath(path, paint);
    }

    protected void drawVertical(Canvas canvas, Path path, Paint paint, float halfWidth) {
        int measuredHeight = getMeasuredHeight();
        path.moveTo(halfWidth, 0);
        path.lineTo(halfWidth, measuredHeight);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(pathEffect);

        float halfWidth = strokeWidth / 2f;

        if (isHorizontal()) {
            drawHorizontal(canvas, path, paint, halfWidth);
        } else {
            drawVertical(canvas, path, paint, halfWidth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the height spec for a horizontal line and the width spec for a vertical one. That
        // size becomes the stroke thickness, so a horizontal line given 2px of height is drawn 2px
        // thick. The size is read from the parent's spec before super.onMeasure runs.
        int measureSpec = isHorizontal()? heightMeasureSpec: widthMeasureSpec;
        strokeWidth = MeasureSpec.getSize(measureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * set length of gap and width for each dash.
     * @param dashGap dash gap.
     * @param dashWidth dash width.
     */
    public void setDashPattern(float dashGap, float dashWidth) {
        // DashPathEffect draws the even entries and skips the odd ones. So dashGap sets each drawn
        // segment and dashWidth sets the space between segments. The pair is repeated, which gives
        // the same pattern as a two-entry array.
        pathEffect = new DashPathEffect(new float[] {dashGap, dashWidth, dashGap, dashWidth}, 0f);
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
