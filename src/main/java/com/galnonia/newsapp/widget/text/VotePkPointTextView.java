/*
 * Text view that pulses between normal and 105% size around its centre, each leg 800 ms and
 * reversing forever, starting after a given delay.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Desc: 投票模块 Pk节点文字展示，文字有缩放动效
 */
public class VotePkPointTextView extends AppCompatTextView {
    // 动画延迟时间 单位为ms
    private int delayTime;

    public VotePkPointTextView(Context context) {
        super(context);
    }

    public VotePkPointTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VotePkPointTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startPulse(int delay) {
        // The delay is stored so onAttachedToWindow can restart the pulse after reattaching;
        // clearing first drops any running pulse.
        delayTime = delay;
        clearAnimation();

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        postDelayed(() -> VotePkPointTextView.this.startAnimation(scaleAnimation), delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // If startPulse was never called, delayTime is 0 and a shown view starts pulsing right
        // away.
        if (isShown())
            startPulse(delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (isShown())
            clearAnimation();
    }
}
