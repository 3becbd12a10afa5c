/*
 * Circular countdown badge. start turns seconds into milliseconds and subscribes to a 20 ms RxJava
 * interval whose ticks lower remainingMillis, refresh the whole-seconds label and invalidate.
 * onDraw paints a filled circle, then a ring arc sized by the remaining share of totalMillis, then
 * the text on top. A set listener fires when the count reaches zero, and the interval is cleared
 * on restart, on finish and on detach.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.galnonia.newsapp.R;

import app.cache.RxCacheHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Desc: 倒计时TextView
 */
public class CountDownTextView extends AppCompatTextView
{
    /**
     * Starts at 1 so the sweep ratio in onDraw has a non-zero divisor before start is called.
     */
    private long totalMillis = 1;

    private long remainingMillis = 0;

    private final CompositeDisposable disposables;

    @ColorRes
    private final int fillColorRes;

    @ColorRes
    private final int ringColorRes;

    private final float strokeWidth;

    private final Paint paint;

    private RectF arcBounds;

    private OnCountDownListener countDownListener;

    public CountDownTextView(Context context)
    {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView);
        fillColorRes = typedArray.getResourceId(R.styleable.CountDownTextView_fillColor, R.color.count_down_fill);
        ringColorRes = typedArray.getResourceId(R.styleable.CountDownTextView_ringColor, R.color.count_down_ring);
        // The fallback 6 is in raw pixels, since getDimensionPixelSize takes its default value as
        // pixels.
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CountDownTextView_ringWidth, 6);
        typedArray.recycle();

        setGravity(Gravity.CENTER);

        // 初始化画笔
        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        this.disposables = new CompositeDisposable();
    }

    private void tick(Long value) throws Exception
    {
        // Matches the 20 ms interval period; start always sets a whole number of seconds times
        // 1000, which 20 divides, so the value lands exactly on zero, e.g. 3 s takes 150 ticks.
        remainingMillis -= 20;

        if (remainingMillis == 0)
        {
            disposables.clear();

            if (countDownListener != null)
                countDownListener.onFinish();
        }

        // Shows whole seconds rounded up: 2980 ms reads 3, 2000 ms reads 2, 0 reads 0.
        setText(String.valueOf((int) Math.ceil((remainingMillis / 1000.0F))));

        invalidate();
    }

    private int resolveColor(int colorId)
    {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public void start(long duration)
    {
        // Cancels any earlier countdown so two intervals never decrement the same counter.
        disposables.clear();

        this.totalMillis = this.remainingMillis = duration * 1000;

        setText(String.valueOf(duration));

        Disposable disposable = Observable.interval(20, TimeUnit.MILLISECONDS)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(i -> this.tick(i));

        disposables.add(disposable);
    }

    public void startWithListener(long duration, OnCountDownListener listener)
    {
        setOnCountDownListener(listener);
        start(duration);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // clear rather than dispose keeps the composite usable for a later start call.
        disposables.clear();
    }

    /**
     * 绘制圆形背景和进度条
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        // 绘制圆形背景
        this.paint.setColor(resolveColor(fillColorRes));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(1);

        // The circle is centred at (cx, cx) with radius cx, so its size comes from the width
        // alone.
        int cx = getWidth() / 2;
        int cy = cx;
        canvas.drawCircle(cx, cy, cx, this.paint);

        // 绘制进度条
        this.paint.setColor(resolveColor(ringColorRes));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);

        // Bounds are built on the first draw and reused afterwards; the half-stroke inset keeps
        // the ring's full thickness inside the view.
        if (this.arcBounds == null)
        {
            float halfStrokeWidth = strokeWidth / 2f;
            arcBounds = new RectF(halfStrokeWidth, halfStrokeWidth, getWidth() - halfStrokeWidth, getHeight() - halfStrokeWidth);
        }

        // 绘制进度条
        float sweepAngle = ((this.remainingMillis * 1.0f) / this.totalMillis) * 360f;
        canvas.drawArc(arcBounds, 270f - sweepAngle, sweepAngle, false, this.paint);

        // 调用父类的 onDraw 方法以绘制文字
        setTextColor(ContextCompat.getColor(getContext(), R.color.count_down_text));
        super.onDraw(canvas);
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener)
    {
        this.countDownListener = onCountDownListener;
    }

    /**
     * 倒计时结束方法
     */
    public interface OnCountDownListener
    {
        void onFinish();
    }
}
