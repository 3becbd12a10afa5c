/*
 * Linear layout that slides its single child in and out by animating the child's top margin
 * between zero and a negative value equal to the layout's first measured height, with the bottom
 * margin set to the opposite value. On the first global layout with a positive height, it records
 * that collapsed margin, hides itself and checks that it has exactly one child. expand and
 * collapse both go through animateHeight. animateHeight keeps the ValueAnimator in the view tag
 * and ignores new requests while that animator is running. The layout becomes visible when
 * expansion starts and gone when collapse ends.
 */
package com.galnonia.newsapp.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 收起/展开自定义View
 * @apiNote 标签内的View收起，展开动画。
 * 标签内的View可以是任意布局，内部子View个数只能为1。
 */
public class ExpandLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    //动画总时长(毫秒)
    private static final int ANIMATION_DURATION = 300;

    //位移间距
    private static final int DEFAULT_MARGIN = 0;

    //子View的间距参数
    private LinearLayout.LayoutParams childParams;

    //折叠时的顶部间距
    private int collapsedMargin;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 当前展开状态
     * @return true 展开；false 收起
     */
    public boolean isExpanded() {
        // collapsedMargin stays 0 until the first layout with a positive height, so before that
        // this returns false even when the layout is visible.
        return getVisibility() == VISIBLE && collapsedMargin != DEFAULT_MARGIN;
    }

    /**
     * 初始化子VIew，设置其参数
     */
    private void initChild() {
        // Hides the layout right after its first real layout, so it starts out collapsed. Clipping
        // keeps the shifted child from drawing outside the layout's bounds.
        setVisibility(GONE);
        setClipToPadding(true);
        setClipChildren(true);
        // The value 0 used as an ARGB color is fully transparent.
        setBackgroundColor(DEFAULT_MARGIN);

        if (getChildCount() != 1) {
            throw new RuntimeException("the child count of ExpandLayout must be 1");
        }

        childParams = (LayoutParams) getChildAt(0).getLayoutParams();
    }

    /**
     * 动态改变子view的margin值，达到收起展开的动画效果
     * @param animation 动画
     */
    private void applyAnimatedMargin(ValueAnimator animation) {
        // Each animation frame writes the value to the top margin and its negation to the bottom
        // margin, then asks for a new layout. For example, the value -120 gives topMargin -120 and
        // bottomMargin 120.
        int margin = (int) animation.getAnimatedValue();
        childParams.topMargin = margin; //top margin 控制子view在父view中展示的位置
        childParams.bottomMargin = -margin; //bottom margin 控制整个父view的高度
        requestLayout();
    }

    /**
     * 通过动画改变View的margin值
     * @param startValue 初始值
     * @param endValue 结束值
     * @param listener 监听器
     */
    private void animateHeight(int startValue, int endValue, @Nullable Animator.AnimatorListener listener) {
        // This handles expand or collapse being called before onGlobalLayout has run initChild.
        if (childParams == null) {
            childParams = (LinearLayout.LayoutParams) getChildAt(0).getLayoutParams();
        }
        // A request made while the previous animator is still running is dropped, not queued. A
        // collapse started during an expansion therefore does nothing, and its listener and
        // callback are never attached.
        Object tag = getTag();
        if (tag != null && ((ValueAnimator) tag).isRunning()) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
        valueAnimator.addUpdateListener(this::applyAnimatedMargin);
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(ANIMATION_DURATION).start();
        // The tag is stored after start so that the next call can see the animator running.
        setTag(valueAnimator);
    }

    /**
     * 外部调用，展开动画
     */
    public void expand() {
        Animator.AnimatorListener expandListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                //先重置到收起时的位置
                if (childParams.topMargin != collapsedMargin) {
                    childParams.topMargin = collapsedMargin;
                    childParams.bottomMargin = -collapsedMargin;
                    requestLayout();
                }
                setVisibility(VISIBLE); //先设置为可见，开始播放展开动画
            }

            @Override
            public void onAnimationEnd(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        };
        // Animates from the collapsed margin up to 0. Before the first measured layout both values
        // are 0, so nothing visibly moves.
        animateHeight(collapsedMargin, DEFAULT_MARGIN, expandListener);
    }

    /**
     * 外部调用，收起动画
     */
    public void collapse() {
        collapseWithCallback(null);
    }

    public void collapseWithCallback(Runnable callback) {
        Animator.AnimatorListener collapseListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The layout is hidden only once the animation finishes, and the optional callback
                // runs after that.
                setVisibility(GONE);
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        };
        animateHeight(DEFAULT_MARGIN, collapsedMargin, collapseListener);
    }

    /**
     * 获取子view的高度
     * 值为负值，收起后为负值view的真实高度
     */
    @Override
    public void onGlobalLayout() {
        // Waits for a layout with a positive height. The listener is removed at that point, so
        // collapsedMargin is recorded once and later size changes do not update it.
        if (getHeight() > 0) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            collapsedMargin = -1 * getHeight(); //top margin 默认为 负数， bottom margin 同样为负
            initChild();
        }
    }
}
