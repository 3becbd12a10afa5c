/*
 * Lays out popup items in one row measured without limits. After the children are drawn, it draws
 * a one-pixel vertical divider at the left edge of every child after the first.
 */
package com.sc.framework.component.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class PopupItemLayout extends LinearLayout {

    private Paint dividerPaint;

    public PopupItemLayout(Context context) {
        this(context, null);
    }

    public PopupItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void drawDividers(Canvas canvas) {
        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }
        // Starting at 1 skips the first child, so n children get n-1 dividers.
        for (int i = 1; i < childCount; i++) {
            View child = getChildAt(i);
            canvas.drawLine(child.getLeft(), child.getTop(), child.getLeft(), child.getBottom(), dividerPaint);
        }
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(1.0f);
        dividerPaint.setColor(getResources().getColor(R.color.colorSlot1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are discarded, so the row always takes its children's full natural
        // size.
        super.onMeasure( MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after super, so the dividers are drawn over the children.
        drawDividers(canvas);
    }

    public void setDriverColorResId(int colorResId) {
        // The new color takes effect on the next draw; nothing is invalidated here.
        dividerPaint.setColor(getResources().getColor(colorResId));
    }
}
