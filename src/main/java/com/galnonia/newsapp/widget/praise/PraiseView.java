/*
 * Shows a short text or image in a popup above an anchor view, slides it upward while fading it
 * out, and dismisses the popup when the animation ends. The window is sized to the content plus
 * offsetY of empty space on top, and the content sits at its bottom, so the upward translation has
 * room to travel. Setters for motion parameters only mark the animation dirty and show rebuilds it
 * before starting. Content setters resize the window at once.
 */
package com.galnonia.newsapp.widget.praise;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.BetterTextViewCompat;
import androidx.core.content.ContextCompat;

import com.galnonia.newsapp.R;

/**
 * 点赞气泡.
 */
public class PraiseView extends PopupWindow implements PraiseDefaults {

    /** 上下文环境变量. */
    private Context context;

    /** 显示文本. */
    private String text = DEFAULT_TEXT;

    /** 文本样式. */
    private int textStyle = DEFAULT_TEXT_STYLE;

    /** 文本大小. */
    private int textSize = DEFAULT_TEXT_SIZE;

    /** 起始Y轴变换值. */
    private int fromY = DEFAULT_FROM_Y;

    /** 终点Y轴变换值. */
    private int toY = DEFAULT_TO_Y;

    /** 起始透明度. */
    private float fromAlpha = DEFAULT_FROM_ALPHA;

    /** 终点透明度. */
    private float toAlpha = DEFAULT_TO_ALPHA;

    /** 持续时间. */
    private int duration = DEFAULT_DURATION;

    /** 偏移值. */
    private int offsetY = DEFAULT_OFFSET_Y;

    /** 动画参数是否已更改, 需重新创建动画. */
    private boolean animationDirty = false;

    /** 用于显示的操作视图. */
    private TextView textView = null;

    /** 动画集. */
    private AnimationSet animationSet;

    /**
     * 构造函数.
     *
     * @param context Context
     */
    public PraiseView(final Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 创建动画.
     *
     * @return AnimationSet
     */
    private AnimationSet createAnimation() {
        animationSet = new AnimationSet(true);
        // Translation runs in absolute pixels from fromY to -toY; with the defaults 0 and 60 the
        // content rises 60 px while alpha goes from 1 to 0 over 800 ms.
        TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, fromY, Animation.ABSOLUTE, -toY);
        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alpha);
        animationSet.setDuration(duration);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                // Dismissal is posted instead of done inside the callback, so it runs after the
                // animation callback returns; the isShowing check skips it when the popup is
                // already closed.
                if (isShowing()) {
                    new Handler().post(() -> dismissPopup());

                }
            }

            private void dismissPopup() {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
            }
        });
        return animationSet;
    }

    /**
     * 测量高度.
     *
     * @param textView 文本视图对象
     * @param width    宽度值
     * @return 高度值
     */
    private static int measureTextHeight(final TextView textView, final int width) {
        // Width is an upper bound and height is unconstrained, so the result is the height of the
        // text wrapped to at most that width.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * 初始化方法.
     */
    private void init() {
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The text view is pinned to the bottom centre of the container, which leaves the extra
        // offsetY height above it as the travel area.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView = (TextView) LayoutInflater.from(context).inflate(R.layout.Q8, null);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(textSize);
        BetterTextViewCompat.setTextAppearance(textView, textStyle);
        textView.setText(text);
        textView.setLayoutParams(layoutParams);
        container.addView(textView);
        setContentView(container);
        // An unspecified measure gives the text's natural size; a label 20 px tall with the
        // default offsetY of 60 yields a window 80 px tall.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(width, height);
        setWidth(textView.getMeasuredWidth());
        setHeight(offsetY + textView.getMeasuredHeight());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        // With touchable false the popup takes no touch events, and focusable false keeps it from
        // taking focus from the window beneath.
        setOutsideTouchable(false);
        animationSet = createAnimation();
    }

    /**
     * 设置文本字体大小.
     *
     * @param textSize 文本字体大小
     */
    private void applyTextSize(final int textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
    }

    /**
     * 重置所有参数到默认值.
     */
    public void reset() {
        text = DEFAULT_TEXT;
        textStyle = DEFAULT_TEXT_STYLE;
        textSize = DEFAULT_TEXT_SIZE;
        fromY = DEFAULT_FROM_Y;
        toY = DEFAULT_TO_Y;
        fromAlpha = DEFAULT_FROM_ALPHA;
        toAlpha = DEFAULT_TO_ALPHA;
        duration = DEFAULT_DURATION;
        offsetY = DEFAULT_OFFSET_Y;
        animationDirty = false;
        // The animation is rebuilt here directly, so the dirty flag can already be cleared.
        animationSet = createAnimation();
    }

    /**
     * 设置透明度变化范围.
     * 若不调用，默认为：1.0 ~ 0
     *
     * @param fromAlpha 起始透明度值
     * @param toAlpha   终点透明度值
     */
    public void setAlphaRange(final float fromAlpha, final float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        animationDirty = true;
    }

    /**
     * 设置偏移值.
     *
     * @param dis 偏移值
     */
    public void setOffsetY(final int dis) {
        offsetY = dis;
        // toY follows the offset so the content moves exactly through the added space: with offset
        // 60 and text 20 px tall, the text starts at y 60 and ends at the window's top.
        toY = dis;
        animationDirty = true;
        // Height is recomputed from the last measured text height, so the window follows the new
        // offset at once.
        setHeight(offsetY + textView.getMeasuredHeight());
    }

    /**
     * 设置动画持续时间.
     * 若不调用，默认为：800ms
     *
     * @param duration 持续时间
     */
    public void setDuration(final int duration) {
        this.duration = duration;
        animationDirty = true;
    }

    /**
     * 根据drawable对象设置显示内容.
     *
     * @param drawable Drawable
     */
    public void setDrawable(final Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("drawable cannot be null.");
        }
        // The drawable replaces the text as the view's background, and the window takes the
        // drawable's intrinsic size plus offsetY.
        textView.setBackground(drawable);
        textView.setText("");
        setWidth(drawable.getIntrinsicWidth());
        setHeight(offsetY + drawable.getIntrinsicHeight());
    }

    /**
     * 设置显示内容.
     *
     * @param text 字符串内容
     */
    public void setText(final String text) {
        // Empty strings are rejected as well as null.
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("text cannot be null.");
        }
        this.text = text;
        textView.setText(text);
        // A transparent background removes any image left by setDrawable.
        textView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is the paint's measured text width truncated to whole pixels, and height comes
        // from wrapping the text to that width.
        int w = (int) textView.getPaint().measureText(text);
        setWidth(w);
        setHeight(offsetY + measureTextHeight(textView, w));
    }

    /**
     * 设置文本样式.
     *
     * @param textStyle 文本样式ID.
     */
    public void setTextStyle(final int textStyle) {
        this.textStyle = textStyle;
        BetterTextViewCompat.setTextAppearance(textView, textStyle);
    }

    /**
     * 设置显示的文本以及样式.
     *
     * @param text 文本内容
     * @param textStyle      文本样式ID
     */
    public void setTextWithStyle(final String text, final int textStyle) {
        // The style is applied before the text so that setText measures with the new appearance.
        setTextStyle(textStyle);
        setText(text);
    }

    /**
     * 设置显示的文本以及样式及文本大小.
     *
     * @param text 文本内容
     * @param textStyle      文本样式ID
     * @param textSize       文字字体大小
     */
    public void setTextWithStyleAndSize(final String text, final int textStyle, final int textSize) {
        setTextStyle(textStyle);
        // Size is also set before setText, because its width and height come from the current
        // paint.
        applyTextSize(textSize);
        setText(text);
    }

    /**
     * 设置动画起始Y值和终点Y值.
     *
     * @param fromY 起始Y值
     * @param toY   终点Y值
     */
    public void setTranslationRange(final int fromY, final int toY) {
        this.fromY = fromY;
        this.toY = toY;
        animationDirty = true;
    }

    /**
     * 以Drop形式显示View.
     *
     * @param anchor View
     */
    public void show(final View anchor) {
        // Calls while the popup is still showing are ignored, so a repeated tap does not restart
        // the animation.
        if (!isShowing()) {
            // showAsDropDown places the popup under the anchor's bottom-left corner; moving up by
            // the anchor height plus the popup height puts the popup's bottom at the anchor's top,
            // and the x offset centres it, e.g. anchor width 100 and popup width 40 give 30.
            int y = 0 - anchor.getHeight() - getHeight();
            showAsDropDown(anchor, anchor.getWidth() / 2 - getWidth() / 2, y);
            // Motion setters only set animationDirty, so their changes take effect here at the
            // next show.
            if ((animationSet == null) || animationDirty) {
                animationSet = createAnimation();
                animationDirty = false;
            }
            textView.startAnimation(animationSet);
        }
    }

    /**
     * 通过资源ID设置显示的图片.
     *
     * @param drawableId 图片资源ID
     */
    public void setDrawableById(final int drawableId) {
        setDrawable(ContextCompat.getDrawable(context, drawableId));
    }
}
