/*
 * Draws a horizontal progress track with a thumb and reports progress from 0 to max (10000 by
 * default) to a listener. Dragging is relative: each move changes progress by the finger's
 * horizontal travel scaled to the track width, so the thumb does not jump to the touched point.
 * While a drag is active the bar uses the pressed thickness, the drag colour, the drag thumb and
 * any markers, and it returns to the normal look on release or cancel. width, height and
 * trackHeight come from onSizeChanged, so drawing depends on the view having been laid out.
 */
package com.galnonia.newsapp.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galnonia.newsapp.R;

import java.util.ArrayList;

import display.DisplayUtils;

/**
 * 滑动条.
 *
 * @see SeekProgressBar.OnSeekBarChangeListener 进度条回调监听
 */
public class SeekProgressBar extends View {

    @Nullable
    private Drawable thumbDrawable;
    @Nullable
    private Drawable dragThumbDrawable;
    private Drawable markerDrawable;
    private int secondaryOffset;
    /**
     * Progress changes are clamped to 0..max in setProgressInternal.
     */
    private int max = 10000, progress = 0;
    private OnSeekBarChangeListener listener;
    private int normalThickness;
    private int pressedThickness;
    private int currentThickness;
    /**
     * Half of the normal thumb's intrinsic height; it insets both progress ends when no drag is
     * active.
     */
    private int thumbRadius;
    /**
     * Intrinsic width of the drag thumb; half of it insets both progress ends while dragging.
     */
    int thumbWidth;
    int width;
    int height;

    @ColorInt
    int progressColor;
    @ColorInt
    int dragProgressColor;
    @ColorInt
    int trackColor;

    Paint trackPaint;
    Paint progressPaint;
    boolean dragging;
    private float lastTouchX;
    private ArrayList<Integer> markers = new ArrayList<>();
    /**
     * Marker values are converted to pixels as marker * trackEnd / totalSpan when they are drawn.
     */
    private long totalSpan;
    private int trackHeight;

    /**
     * 构造函数.
     *
     * @param context Context
     */
    public SeekProgressBar(final Context context) {
        this(context, null);
    }

    /**
     * 构造函数.
     *
     * @param context      Context
     * @param attributeSet AttributeSet
     */
    public SeekProgressBar(final Context context, @Nullable final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * 构造函数.
     *
     * @param context      Context
     * @param attributeSet AttributeSet
     * @param defStyleAttr int
     */
    public SeekProgressBar(final Context context, @Nullable final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.X0, defStyleAttr, 0);
        // Thickness defaults to 2 dp and the pressed thickness defaults to the normal one, so
        // without these attributes pressing leaves the bar's thickness unchanged.
        normalThickness = ta.getDimensionPixelSize(R.styleable.a1, DisplayUtils.dp2px(2.0f, getContext()));
        pressedThickness = ta.getDimensionPixelSize(R.styleable.Y0, normalThickness);
        secondaryOffset = ta.getDimensionPixelSize(R.styleable.b1, 0);
        thumbDrawable = ta.getDrawable(R.styleable.f1);
        dragThumbDrawable = ta.getDrawable(R.styleable.d1);
        markerDrawable = ta.getDrawable(R.styleable.e1);
        if (thumbDrawable != null) {
            // Bounds are fixed at the intrinsic size with the origin at 0,0; onDraw moves the
            // canvas to place each drawable and leaves the bounds as they are.
            thumbRadius = thumbDrawable.getIntrinsicHeight() / 2;
            thumbDrawable.setBounds(0, 0, thumbDrawable.getIntrinsicWidth(), thumbDrawable.getIntrinsicHeight());
        }
        if (dragThumbDrawable != null) {
            thumbWidth = dragThumbDrawable.getIntrinsicWidth();
            dragThumbDrawable
                    .setBounds(0, 0, dragThumbDrawable.getIntrinsicWidth(), dragThumbDrawable.getIntrinsicHeight());
        }
        if (markerDrawable != null) {
            markerDrawable.setBounds(0, 0, markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight());
        }
        progressColor = ta.getColor(R.styleable.g1, ContextCompat.getColor(context, R.color.T));
        // The drag colour falls back to the normal progress colour.
        dragProgressColor = ta.getColor(R.styleable.Z0, progressColor);
        trackColor = ta.getColor(R.styleable.c1, ContextCompat.getColor(context, R.color.J));
        currentThickness = normalThickness;
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
    }

    /**
     * 是否支持水平滚动.
     *
     * @param direction int
     * @return boolean 水平滚动状态
     */
    @Override
    public boolean canScrollHorizontally(final int direction) {
        // Always true, so parents that check whether a child can scroll leave horizontal drags to
        // this view.
        return true;
    }

    /**
     * 获取进度.
     *
     * @return int 进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 初始化最大值.
     *
     * @param max int
     */
    public void setMax(final int max) {
        this.max = max;
    }

    /**
     * 设置进度条监听器.
     *
     * @param onSeekBarChangeListener OnSeekBarChangeListener
     */
    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener onSeekBarChangeListener) {
        this.listener = onSeekBarChangeListener;
    }

    /**
     * 设置当前进度.
     *
     * @param progress int
     */
    public void setProgress(final int progress) {
        // Changes made in code are reported with fromUser false.
        setProgressInternal(progress, false);
    }

    /**
     * 提示进度变化.
     *
     * @param fromUser boolean
     * @param progress int
     */
    private void notifyProgress(final boolean fromUser, final int progress) {
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    /**
     * 提示进度开始移动.
     */
    private void notifyStartTracking() {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    /**
     * 提示停止移动.
     */
    private void notifyStopTracking() {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    /**
     * 更新当前进度.
     *
     * @param progress  int
     * @param fromTouch boolean
     * @return boolean
     */
    private boolean setProgressInternal(final int progress, final boolean fromTouch) {
        int internalProgress = progress;
        // With max 10000, a request of 12000 becomes 10000 and -5 becomes 0; when the clamped
        // value equals the current one, nothing is notified or redrawn and false is returned.
        if (internalProgress > max) {
            internalProgress = max;
        } else if (internalProgress < 0) {
            internalProgress = 0;
        }
        if (internalProgress == this.progress) {
            return false;
        }
        this.progress = internalProgress;
        notifyProgress(fromTouch, internalProgress);
        invalidate();
        return true;
    }

    /**
     * 根据触摸位置更新进度.
     *
     * @param event MotionEvent
     */
    private void updateFromTouch(final MotionEvent event) {
        final float x = event.getX();
        // On ACTION_DOWN lastTouchX has just been set to this x, so the first call returns here
        // and a tap alone does not move the progress.
        if (x == lastTouchX) {
            return;
        }
        // The move is scaled by the width minus padding and half the drag thumb: with width 1000,
        // no padding and a 40 px thumb, a 98 px move adds round(98 / 980 * 10000) = 1000. Because
        // setProgressInternal clamps, moving past either end is not accumulated.
        final int progress = Math.round((x - lastTouchX)
                / (getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth / 2) * max + this.progress);
        lastTouchX = x;
        setProgressInternal(progress, true);
    }

    /**
     * 开始拖拽.
     *
     * @param event MotionEvent
     */
    protected void startDrag(final MotionEvent event) {
        setPressed(true);
        dragging = true;
        notifyStartTracking();
        updateFromTouch(event);
        // 禁止父层拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * 视图内容绘制.
     *
     * @param canvas Canvas
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        int min;
        int span;
        // The two modes differ only in the end insets: half the drag thumb's width while dragging,
        // the normal thumb's radius otherwise.
        if (dragging) {
            min = thumbWidth / 2 + getPaddingLeft();
            span = width - thumbWidth;
        } else {
            min = thumbRadius + getPaddingLeft();
            span = width - thumbRadius * 2;
        }
        // 轨道右端位置, 用于计算标记位置
        int trackEnd = min + span;
        int progressExtent;
        int progressOffset;
        if (dragging) {
            progressExtent = thumbWidth / 2 + getPaddingLeft();
            // Example: width 1000, no padding, thumbRadius 10 and progress 5000 of 10000 give an
            // offset of 980 * 5000 / 10000 = 490 and a thumb centre at 500.
            progressOffset = ((width - getPaddingLeft() - getPaddingRight() - thumbWidth) * progress) / max;
        } else {
            progressExtent = thumbRadius + getPaddingLeft();
            progressOffset = ((width - getPaddingLeft() - getPaddingRight() - thumbRadius * 2) * progress) / max;
        }
        int progressThumbCenter = progressExtent + progressOffset;
        float startY;
        if (dragging) {
            // The bar of currentThickness is centred in the content height, and when no drag is
            // active secondaryOffset moves it down.
            startY = getPaddingTop() + (float) trackHeight / 2 - ((float) currentThickness / 2);
        } else {
            startY = getPaddingTop() + (float) trackHeight / 2 - ((float) currentThickness / 2)
                    + secondaryOffset;
        }
        float thumbX = progressThumbCenter;
        // The track colour fills from the thumb centre to the right padding edge, and the progress
        // colour fills from the left padding edge to the thumb centre, so the two meet at the
        // thumb without overlapping.
        canvas.drawRect(thumbX, startY, (float) (width - getPaddingRight()),
                startY + currentThickness, trackPaint);
        if (dragging) {
            progressPaint.setColor(dragProgressColor);
        } else {
            progressPaint.setColor(progressColor);
        }
        canvas.drawRect(getPaddingLeft(), startY, thumbX, startY + currentThickness, progressPaint);
        int saved;
        if (dragging) {
            if (dragThumbDrawable != null) {
                saved = canvas.save();
                // The drag thumb is centred horizontally on the thumb position, with its top at
                // the top padding.
                canvas.translate(thumbX - thumbWidth / 2.0F, getPaddingTop());
                dragThumbDrawable.draw(canvas);
                canvas.restoreToCount(saved);
            }

            if (markerDrawable != null) {
                for (int marker : markers) {
                    saved = canvas.save();
                    canvas.translate((float) marker * trackEnd / totalSpan + markerDrawable.getIntrinsicWidth() / 2.0F,
                            (currentThickness - thumbRadius) / 2.0F);
                    markerDrawable.draw(canvas);
                    canvas.restoreToCount(saved);
                }
            }
        } else if (thumbDrawable != null) {
            saved = canvas.save();
            // The normal thumb is centred on the thumb position and on the bar's vertical centre,
            // including secondaryOffset.
            canvas.translate(progressThumbCenter - thumbRadius,
                    getPaddingTop() + (float) trackHeight / 2 - thumbRadius + secondaryOffset);
            thumbDrawable.draw(canvas);
            canvas.restoreToCount(saved);
        }

    }

    /**
     * 视图测量.
     *
     * @param widthMeasureSpec  int
     * @param heightMeasureSpec int
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the drag thumb's intrinsic height, or the normal thumb's when the drag thumb
        // is absent or zero high, plus vertical padding, resolved against the parent's spec.
        int thumbHeight = dragThumbDrawable == null ? 0 : dragThumbDrawable.getIntrinsicHeight();
        if (thumbHeight == 0) {
            thumbHeight = thumbDrawable == null ? 0 : thumbDrawable.getIntrinsicHeight();
        }
        setMeasuredDimension(widthMeasureSpec,
                resolveSizeAndState(thumbHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec, 0));
    }

    /**
     * size变化.
     *
     * @param w    int
     * @param h    int
     * @param oldw int
     * @param oldh int
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // trackHeight is the content height between top and bottom padding, and onDraw uses it to
        // centre the bar vertically.
        this.trackHeight = h - getPaddingBottom() - getPaddingTop();
    }

    /**
     * 处理触摸事件.
     *
     * @param event MotionEvent
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // The pressed thickness is set before startDrag so the first redraw already shows
                // the thicker bar.
                currentThickness = pressedThickness;
                startDrag(event);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no active drag starts one first; otherwise the move updates progress
                // from the new x.
                if (!dragging) {
                    startDrag(event);
                } else {
                    updateFromTouch(event);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stop is reported only when a drag was active, and only then does the view go
                // back to the normal thickness and look.
                if (dragging) {
                    setPressed(false);
                    dragging = false;
                    currentThickness = normalThickness;
                    notifyStopTracking();
                }

                invalidate();
        }

        // Every event is consumed, so the view receives the rest of the gesture once it gets
        // ACTION_DOWN.
        return true;
    }

    /** 监听接口. */
    public interface OnSeekBarChangeListener {

        /**
         * 监听进度改变.
         *
         * @param seekBar  SeekProgressBar
         * @param progress int
         * @param fromUser boolean
         */
        void onProgressChanged(SeekProgressBar seekBar, int progress, boolean fromUser);

        /**
         * 监听开始移动.
         *
         * @param seekBar SeekProgressBar
         */
        void onStartTrackingTouch(SeekProgressBar seekBar);

        /**
         * 监听停止移动.
         *
         * @param seekBar SeekProgressBar
         */
        void onStopTrackingTouch(SeekProgressBar seekBar);
    }
}
