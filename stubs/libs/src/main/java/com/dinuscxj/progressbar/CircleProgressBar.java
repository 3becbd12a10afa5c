// Stand-in for CircleProgressBar (com.dinuscxj:circleprogressbar), which the registry doesn't serve.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise from the top in proportion to progress/max, with the formatted progress in its middle. */
public class CircleProgressBar extends View {
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float strokeWidth;
    private int progress;
    private int max = 100;
    private ProgressFormatter formatter = (progress, max) -> progress * 100 / Math.max(1, max) + "%";

    /**
     * The attrs go only to View here, and this stub always draws a 4 dp gray ring with a blue arc;
     * the library reads its ring style, widths and colors from them.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = strokeWidth / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(0x02, 0x4A, 0xC2));
        canvas.drawArc(bounds, -90, 360f * progress / max, false, ringPaint);
        CharSequence text = formatter == null ? null : formatter.format(progress, max);
        if (text != null && text.length() > 0) {
            float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, 0, text.length(), bounds.centerX(), y, textPaint);
        }
    }
}
