/*
 * Reports one exposure to an ExposureCallback when this layout's vertical midline lies inside its
 * visible area within an enclosing RecyclerView. Every scroll refreshes the cached visible bounds
 * and re-arms exposure once the midline leaves the screen. When scrolling goes idle, and 500 ms
 * after each attach, the midline check runs; if canExpose is set, it clears the flag and calls
 * onExposed. Detaching also re-arms unless ClickThrottle.isFastClick reports true.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.lib.click.ClickThrottle;

/**
 * description: 监控Item 曝光
 * 条件1: Item 超过显示区一半（中线）
 * 条件2: Item 在显示区
 */
public class UmengCardExposureVerticalLayout extends LinearLayout {
    public static final String TAG = "UmengCardExposureVerticalLayout";

    /**
     * item中的view, 是否可再次曝光
     * true:可曝光
     * false:不可曝光
     */
    private boolean canExpose = true;

    /**
     * Found on first attach and kept across detach, so reattaching re-adds the listener to the
     * same RecyclerView.
     */
    private RecyclerView recyclerView;

    /**
     * item中的view,是否recyclerView的的 二级子view
     * true:在二级子view中
     * false:不在二级子view中
     */
    private boolean secondParent = false;

    /**
     * visibleTop: item中的view,Visible上边界，顶部为0，下方逐渐增大
     * visibleBottom:item中的view,Visible下边界
     * viewHeight: item中的view的高度
     */
    private int visibleTop, visibleBottom, viewHeight;
    /**
     * Shared buffer reused for every visible-rect update, so no Rect is allocated per scroll.
     */
    private final Rect visibleRect = new Rect();
    private ExposureCallback callback;

    public UmengCardExposureVerticalLayout(Context context) {
        super(context);
    }

    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // 中线触发判断 ...
            handleScroll();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // 停止滚动，触发 曝光 判断
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The idle check uses the bounds stored by the last onScrolled, not freshly
                // measured ones, because notifyExposure does not call updateVisibleRect.
                post(new Runnable() {
                    @Override
                    public void run() {
                        notifyExposure();// 判断在中线
                    }
                });
            }
        }
    };

    /**
     * 曝光 触发判断（封装）
     */
    private void notifyExposure() {
        // canExpose stays false after firing until handleScroll sees the midline hidden or the
        // view detaches, so one pass over the midline yields a single callback.
        if (canExpose && isMidlineVisible() && isShown()) {
            canExpose = false;
            if (this.callback != null) this.callback.onExposed();
        }
    }

    /**
     * 重新计算可见区域，并触发曝光判断
     */
    private void refreshExposure() {
        updateVisibleRect();
        notifyExposure();
    }

    /**
     * 更新矩形范围
     */
    private void updateVisibleRect() {
        visibleRect.setEmpty();
        getLocalVisibleRect(visibleRect);
        viewHeight = getHeight();
        visibleTop = visibleRect.top;// view的上边界/item从上到下逐渐增大
        visibleBottom = visibleRect.bottom;// view的下边界
    }

    /**
     * 滚动 处理实际
     */
    public void handleScroll() {
        updateVisibleRect();
        if (isMidlineHidden()) {// 中线不在可见区域
            canExpose = true;// 允许再次曝光
        }
    }

    /**
     * 向上查找父级 RecyclerView
     *
     * @param view 当前View
     */
    @Nullable
    public RecyclerView findRecyclerView(View view) {
        // 使用secondParent值
        ViewParent parent = view.getParent();
        // With secondParent set, the first RecyclerView found is skipped,
        // and the flag is reset. The lookup runs only while recyclerView is null, so the flag must
        // be set before the first attach.
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                if (!secondParent) {// 没有开启
                    return (RecyclerView) parent;
                } else {// 开启，获取parent往上的，新的Parent
                    secondParent = false;// 还原
                    parent = parent.getParent();
                    continue;
                }
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * 注册滚动监听，并延迟触发曝光判断
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView == null) {
            recyclerView = findRecyclerView(this);
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);// 滚动监听
        }
        // Measures and checks without waiting for a scroll, so an item that is already on screen
        // when it appears can still be exposed.
        postDelayed(() -> refreshExposure(), 500);// 延迟触发
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // 点击行为 不重置 曝光次数
        if (!ClickThrottle.isFastClick(this)) {
            // Re-arming on detach lets a recycled item be exposed again when it returns to the
            // screen.
            canExpose = true;
        }
    }

    public UmengCardExposureVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UmengCardExposureVerticalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * item中的view,中线是否不在可见区域
     * <p>
     * {@link #visibleTop}
     * {@link #visibleBottom}
     * {@link #viewHeight}
     *
     * @return true：中线不在可见区域
     */
    public boolean isMidlineHidden() {
        // Uses integer halving: a height of 300 gives a midline of 150, so visible 0..120 and
        // visible 200..300 both count as hidden.
        return visibleBottom < viewHeight / 2 || visibleTop > viewHeight / 2;
    }

    /**
     * item中的view,可见区域是否跨过中线
     *
     * @return true:在中线
     */
    public boolean isMidlineVisible() {
        // Comparisons are strict. With height 300, visible 100..200 crosses 150 and counts, while
        // 0..150 is neither visible nor hidden, so it neither fires nor re-arms.
        return visibleTop < viewHeight / 2 && visibleBottom > viewHeight / 2;
    }


    /**
     * 中线->曝光listener
     */
    public interface ExposureCallback {
        void onExposed();
    }

    /**
     * 设置 中线触发listener
     */
    public void setCallback(ExposureCallback callback) {
        // Replaces any earlier callback. With none set, an exposure still clears canExpose.
        this.callback = callback;
    }

    /**
     * 开启后跳过第一层 RecyclerView，取更外层的 RecyclerView
     */
    public void setSecondParentRecyclerView(boolean secondParentRecyclerView) {
        this.secondParent = secondParentRecyclerView;
    }
}
