/*
 * Draws a vertical column of index letters at the right edge and, while a finger is down, a wave
 * bulging from that edge at the touch height with a round bubble showing the touched letter.
 * dispatchTouchEvent turns each touch y into touchIndex, stores touchY, sets progress to 1 on down
 * and 0 on release, and invalidates; onDraw then repaints from that shared state. onMeasure must
 * run before touches and drawing, because it fixes the row height, the column height and its
 * vertical offset. Letter changes go to the OnTouchLetterChangeListener.
 */
package com.galnonia.newsapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Path.Op;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.RegionInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import display.DisplayUtils;

import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

/**
 * 弯曲AZ的slider
 */
public class WaveSideBarView extends View {
    private static final String TAG = "WaveSlideBarView";

    private static final double QUARTER_PI = Math.PI / 4;
    private static final double HALF_PI = Math.PI / 2;

    /**
     * selectedIndex is -1 when no letter is highlighted; viewHeight, set in onMeasure, is the
     * height of the letter column rather than of the view.
     */
    private int viewWidth, viewHeight, circleRadius, waveWidth, topOffset, itemHeight, selectedIndex = -1;
    /**
     * progress runs from 0 (wave and bubble collapsed at the edge) to 1 (fully out); letterY is
     * filled in by drawLetters only for the selected row.
     */
    private float circleCenterX, letterTextSize, bubbleTextSize, letterX, letterY, progress;
    /**
     * prevIndex holds the selection from before the current touch event, so a change of row can be
     * detected.
     */
    private int letterColor, bubbleBgColor, bubbleTextColor, touchIndex, touchY, prevIndex;
    private final Paint letterPaint = new Paint(), bubbleTextPaint = new Paint();
    private List<String> letters;
    private Paint bubblePaint = new Paint();
    private OnTouchLetterChangeListener listener;
    /**
     * drawWave rebuilds wavePath and drawBubble then reuses it to cut the bubble, so the two must
     * be drawn in that order.
     */
    private final Path wavePath = new Path(), circlePath = new Path();
    private Vibrator vibrator;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void drawBubble(Canvas canvas) {
        // A touch outside the letter range, such as one above the column, draws no bubble.
        if (touchIndex < 0 || touchIndex >= letters.size()) return;

        // The centre slides left as progress grows: with circleRadius 24 and waveWidth 20,
        // progress 0 gives viewWidth + 24, just past the right edge, and progress 1 gives
        // viewWidth + 24 - 88 = viewWidth - 64.
        circleCenterX = viewWidth + circleRadius - (circleRadius * 2 + waveWidth * 2) * progress;

        circlePath.reset();
        circlePath.addCircle(circleCenterX, touchY, circleRadius, Direction.CW);

        // Subtracting the wave area keeps the bubble from overlapping the wave shape.
        circlePath.op(wavePath, Op.DIFFERENCE);
        circlePath.close();

        canvas.drawPath(circlePath, bubblePaint);
    }

    private void drawSelectedLetter(Canvas canvas) {
        // drawLetters skipped this row and left its baseline in letterY, so the row is drawn here
        // in gray instead of letterColor.
        if (selectedIndex == -1) return;

        letterPaint.reset();
        letterPaint.setColor(Color.parseColor("#969696"));
        letterPaint.setTextSize(letterTextSize);
        letterPaint.setTextAlign(Align.CENTER);

        canvas.drawText(letters.get(selectedIndex), letterX, letterY, letterPaint);

        // The bubble letter appears only once the bubble is nearly out; since progress is only
        // ever set to 0 or 1, that means while a finger is down.
        if (touchIndex >= 0 && touchIndex < letters.size() && progress >= 0.9f) {
            String letter = letters.get(selectedIndex);
            FontMetrics fm = bubbleTextPaint.getFontMetrics();
            // Half of this metric-derived height is added to touchY, so the letter sits roughly
            // centred in the bubble.
            float height = abs(-fm.bottom - fm.top);

            canvas.drawText(letter, circleCenterX, touchY + height / 2, bubbleTextPaint);
        }
    }

    /**
     * Rows are spaced one itemHeight apart, starting at topOffset, and every row except the
     * selected one is drawn here, so that row is not drawn twice.
     */
    private void drawLetters(Canvas canvas) {
        RectF letterBackgroundRect = new RectF();
        letterBackgroundRect.left = letterX - letterTextSize;
        letterBackgroundRect.right = letterX + letterTextSize;
        letterBackgroundRect.top = letterTextSize / 2;
        letterBackgroundRect.bottom = viewHeight - letterTextSize / 2;

        for (int i = 0; i < letters.size(); i++) {
            letterPaint.reset();
            letterPaint.setColor(letterColor);
            letterPaint.setAntiAlias(true);
            letterPaint.setTextSize(letterTextSize);
            letterPaint.setTextAlign(Align.CENTER);

            FontMetrics fm = letterPaint.getFontMetrics();
            float baseY = abs(-fm.bottom - fm.top);
            // For example, with itemHeight 60 and topOffset 100, row 2 has its baseline at 100 +
            // 120 plus half the font height.
            float lineY = baseY / 2 + itemHeight * i + topOffset;

            if (i == selectedIndex) {
                letterY = lineY;
            } else {
                canvas.drawText(letters.get(i), letterX, lineY, letterPaint);
            }
        }
    }

    /**
     * Builds a closed outline of three quadratic curves on the right edge, from touchY - 3 *
     * waveWidth down to touchY + 3 * waveWidth. At touchY the bulge reaches 1.8 * waveWidth to the
     * left when progress is 1, and it collapses onto the edge at 0.
     */
    private void drawWave(Canvas canvas) {
        wavePath.reset();
        wavePath.moveTo(viewWidth, touchY - waveWidth * 3);

        // Quadratic Bezier Curve
        int controlX1 = viewWidth;
        int controlY1 = touchY - waveWidth * 2;
        int endX1 = (int) (viewWidth - waveWidth * cos(QUARTER_PI) * progress);
        int endY1 = (int) (controlY1 + waveWidth * sin(QUARTER_PI));
        wavePath.quadTo(controlX1, controlY1, endX1, endY1);

        int controlX2 = (int) (viewWidth - waveWidth * 1.8f * sin(HALF_PI) * progress);
        int controlY2 = touchY;
        int endX2 = endX1;
        int endY2 = (int) (controlY2 + waveWidth * 2 - waveWidth * cos(QUARTER_PI));
        wavePath.quadTo(controlX2, controlY2, endX2, endY2);

        int controlX3 = viewWidth;
        int controlY3 = controlY2 + waveWidth * 2;
        int endX3 = viewWidth;
        int endY3 = controlY3 + waveWidth;
        wavePath.quadTo(controlX3, controlY3, endX3, endY3);
        wavePath.close();

        canvas.drawPath(wavePath, bubblePaint);
    }

    /**
     * Defaults (12sp letters, 32sp bubble text, 20dp wave, 24dp radius) are set first, so any
     * attribute missing from the XML keeps them.
     */
    private void init(Context context, AttributeSet attrs) {
        letters = Arrays.asList(context.getResources().getStringArray(R.array.h));

        letterColor = ContextCompat.getColor(getContext(), R.color.E0);
        bubbleBgColor = ContextCompat.getColor(getContext(), R.color.E0);
        bubbleTextColor = ContextCompat.getColor(getContext(), R.color.x);

        letterTextSize = DisplayUtils.sp2px(12, getContext());
        bubbleTextSize = DisplayUtils.sp2px(32, getContext());
        waveWidth = DisplayUtils.dp2px(20, getContext());
        circleRadius = DisplayUtils.dp2px(24, getContext());

        if (attrs != null) {
            // The TypedArray must be recycled once it has been read, which happens below.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.y1);
            letterColor = array.getColor(R.styleable.E1, letterColor);
            bubbleTextColor = array.getColor(R.styleable.B1, bubbleTextColor);

            letterTextSize = array.getFloat(R.styleable.F1, letterTextSize);
            bubbleTextSize = array.getFloat(R.styleable.C1, bubbleTextSize);

            bubbleBgColor = array.getColor(R.styleable.z1, bubbleBgColor);
            waveWidth = array.getInt(R.styleable.D1, DisplayUtils.dp2px(20, getContext()));
            circleRadius = array.getInt(R.styleable.A1, DisplayUtils.dp2px(24, getContext()));

            array.recycle();
        }

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(bubbleBgColor);

        bubbleTextPaint.setAntiAlias(true);
        bubbleTextPaint.setColor(bubbleTextColor);
        bubbleTextPaint.setStyle(Paint.Style.FILL);
        bubbleTextPaint.setTextSize(bubbleTextSize);
        bubbleTextPaint.setTextAlign(Align.CENTER);

        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Stores the new progress. When the touched row differs from the one before this event and is
     * in range, it becomes the selection and the listener is told; invalidate then repaints.
     */
    private void updateProgress(float target) {
        progress = target;
        if (prevIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.size()) {
            selectedIndex = touchIndex;
            if (listener != null) {
                listener.onLetterChanged(letters.get(selectedIndex));
            }
        }
        invalidate();
    }

    ValueAnimator animator;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY(), x = event.getX();
        prevIndex = selectedIndex;
        // The half-row shift moves each row's hit range to span from the middle of the row above
        // to the middle of its own slot. With itemHeight 60, topOffset 100 and 26 letters, y = 290
        // gives (290 - 100 + 30) / 1560 * 26 = 3.67, so row 3. Out-of-range results are filtered
        // by the range checks below.
        touchIndex = (int) ((y - topOffset + itemHeight / 2) / viewHeight * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //点击过大点击无效
                if (x < viewWidth - waveWidth * 2) {
                    // Returning false on a down event outside the right strip 2 * waveWidth wide
                    // means the view receives no further events of that gesture.
                    return false;
                }

                touchY = (int) y;
                updateProgress(1);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                touchY = (int) y;

                // Moves repeat the selection logic of updateProgress without changing progress,
                // and also vibrate for 50 ms when a listener is set.
                if (prevIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.size()) {
                    selectedIndex = touchIndex;
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(selectedIndex));
                        vibrator.vibrate(50);
                    }
                }

                invalidate();
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // If the finger lifts on a new row, updateProgress still reports that row before
                // the selection is cleared to -1.
                updateProgress(0);
                selectedIndex = -1;
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawLetters must fill letterY, and drawWave must build wavePath, before the bubble and
        // the selected letter use them.
        drawLetters(canvas);
        drawWave(canvas);
        drawBubble(canvas);
        drawSelectedLetter(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        itemHeight = DisplayUtils.dp2px(20, getContext());
        // Each letter gets a fixed 20dp row, whatever the measured height; topOffset then centres
        // this column in the height the parent offers, and goes negative if the column is taller.
        viewHeight = itemHeight * letters.size();

        //居中显示
        topOffset = (MeasureSpec.getSize(heightMeasureSpec) - viewHeight) / 2;
        // For example, a 120 px wide view with 36 px letters puts the letter centres at 120 - 57.6
        // = 62.4 px.
        letterX = viewWidth - letterTextSize * 1.6f;
    }

    /**
     * Takes each region's first pinyin and sorts them with an English collator; duplicates are
     * kept, so regions sharing a letter give repeated rows.
     */
    public void setLetterList(List<RegionInfo> countryCodeList) {
        List<String> tmp = new ArrayList<>();
        for (RegionInfo v : countryCodeList) {
            tmp.add(v.getFirstPinyin());
        }
        Collections.sort(tmp, Collator.getInstance(Locale.ENGLISH));
        letters = tmp;

        requestLayout();
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        requestLayout();
        invalidate();
    }

    public List<String> getLetters() {
        return this.letters;
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChanged(String letter);
    }
}
