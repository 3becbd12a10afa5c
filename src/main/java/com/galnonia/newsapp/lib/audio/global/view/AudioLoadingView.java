/*
 * Draws a round-capped arc on a centred circle. The arc grows from the top, moves clockwise at a
 * fixed 90-degree sweep, then shrinks away, and this repeats while the view is shown. One lazily
 * built ValueAnimator sets the angles that onDraw reads, and onSizeChanged sets the bounds and
 * gradient. Hiding is deferred: setVisibility only raises mCancelAnimation, the animator cancels
 * itself at its next repeat, and the cancel callback then applies the stored visibility through
 * the superclass.
 */
package com.galnonia.newsapp.lib.audio.global.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;

public class AudioLoadingView extends View {
    private static final int END_ANGLE = 269;
    private static final int START_ANGLE = -90;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();

    private float mStartAngle;
    private float mEndAngle;
    private float mStrokeWidth;
    private int mDuration;
    private int mStartColor;
    private int mEndColor;

    private ValueAnimator mValueAnimator;
    private boolean mCancelAnimation;
    private int mPendingVisibility = VISIBLE;

    public AudioLoadingView(Context context) {
        this(context, null);
    }

    public AudioLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.a);
        // Without these attributes the cycle lasts 300 ms and the stroke is 4 px. Both colours
        // fall back to the shared default colour.
        mDuration = a.getInt(R.styleable.c, 300);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.f, 4);
        mPaint.setStrokeWidth(mStrokeWidth);
        int defaultColor = a.getColor(R.styleable.b, getContext().getResources().getColor(R.color.m));
        mStartColor = a.getColor(R.styleable.e, defaultColor);
        mEndColor = a.getColor(R.styleable.d, defaultColor);
        mPaint.setColor(defaultColor);
        a.recycle();
    }

    private void startAnimation() {
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofFloat(START_ANGLE, 359);
            mValueAnimator.addUpdateListener(animation -> {
                float angle = (float) animation.getAnimatedValue();
                // The tail trails the head by 90 degrees but never goes below -90, and the head is
                // capped at 269. Head -90 gives -90..-90, head 0 gives -90..0, head 100 gives
                // 10..100 and head 359 gives 269..269, so the arc grows, moves and shrinks to
                // nothing.
                mStartAngle = Math.max(angle + START_ANGLE, START_ANGLE);
                mEndAngle = Math.min(angle, END_ANGLE);
                invalidate();
            });
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    // Only a cancel that follows a hide or detach request changes visibility, and
                    // a pending VISIBLE becomes INVISIBLE.
                    if (mCancelAnimation) {
                        // 调用父类的setVisibility，绕过本类对setVisibility的处理
                        AudioLoadingView.super.setVisibility(
                                mPendingVisibility == VISIBLE ? INVISIBLE : mPendingVisibility);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    if (mCancelAnimation) {
                        // Stopping at the cycle boundary keeps the arc from being cut mid-sweep.
                        // The cancel reaches onAnimationCancel above.
                        mValueAnimator.cancel();
                    }
                }
            });
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.setDuration(mDuration);
        }
        // The cancel comes before the flag is cleared, so start() begins again at -90. If a
        // pending hide fires here, the super.setVisibility(VISIBLE) that ends setVisibility
        // overrides it.
        mValueAnimator.cancel();
        mCancelAnimation = false;
        mValueAnimator.start();
    }

    private void cancelAnimation() {
        mCancelAnimation = true;
    }

    private void updateShader(int cx, int cy) {
        // SweepGradient begins at 3 o'clock, so rotating it by -90 puts the start colour at the
        // top, where the arc starts.
        if (mStartColor != mEndColor) {
            Shader shader = new SweepGradient(cx, cy, mStartColor, mEndColor);
            Matrix matrix = new Matrix();
            matrix.setRotate(START_ANGLE, cx, cy);
            shader.setLocalMatrix(matrix);
            mPaint.setShader(shader);
        } else {
            mPaint.setShader(null);
            mPaint.setColor(mStartColor);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A running cycle keeps going when the view returns, unless the caller asked to hide it.
        if (mPendingVisibility == VISIBLE) {
            mCancelAnimation = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This asks the animator to stop at its next repeat and leaves the requested visibility as
        // it was.
        cancelAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRectF, mStartAngle, mEndAngle - mStartAngle, false, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int cx = w / 2;
        int cy = h / 2;
        int min = Math.min(cx, cy);
        mRectF.top = cy - min;
        mRectF.bottom = cy + min;
        mRectF.left = cx - min;
        mRectF.right = cx + min;
        updateShader(cx, cy);
        // The bounds are the largest centred square, shrunk by half the stroke so the stroke stays
        // inside. For 100x60 with a 4 px stroke, the centre is (50,30) and the square goes from
        // 20,0..80,60 to 22,2..78,58.
        mRectF.inset(mStrokeWidth / 2f, mStrokeWidth / 2f);
    }

    @Override
    public void setVisibility(int visibility) {
        mPendingVisibility = visibility;
        if (visibility == VISIBLE) {
            startAnimation();
        } else if (mValueAnimator != null && mValueAnimator.isStarted()) {
            cancelAnimation();
            return;
        }
        super.setVisibility(visibility);
    }
}
