/*
 * A card layout that marks an exposure once its horizontal middle is inside the visible area of
 * the nearest ancestor RecyclerView. On attach it finds that list and subscribes to its scrolls.
 * Every scroll refreshes the card's local visible rectangle, and falling below half visibility
 * re-arms both pending flags. The idle flag is cleared when scrolling stops with the card half
 * visible. The scroll flag is cleared when a drag starts more than 500 ms after the previous stop.
 * Both flags need a ListContObject to be set.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.bean.ListContObject;

/**
 * 横向滚动卡片要求在卡片滑动到一半时进行曝光
 */

public class CardExposureHorizontalLayout extends LinearLayout {

    public static final String TAG = "CardExposureHorizontalLayout";

    /**
     * True means no exposure has been counted in the current visibility episode; updateVisibleRect
     * sets the flag back to true when the card drops below half.
     */
    private boolean idleExposurePending = true;
    private boolean scrollExposurePending = true;
    private RecyclerView recyclerView;
    /**
     * -1 before any state change, so the very first drag can never count as following an idle
     * period.
     */
    private int lastScrollState = -1;
    private int visibleLeft, visibleRight, viewWidth;
    private ListContObject listContObject;
    /**
     * Zero until the list first stops, which the drag check also tests so it never measures an
     * interval from the epoch.
     */
    private long idleStartTime = 0;

    public CardExposureHorizontalLayout(Context context) {
        super(context);
    }

    public CardExposureHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardExposureHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lookup result is cached, so a later attach reuses the first list found even if the
        // view has moved under another parent.
        if(recyclerView == null) {
            recyclerView = findParentRecyclerView(this);
        }

        if(recyclerView != null) {
            // Paired with the removal in onDetachedFromWindow, so the list stops calling into the
            // view once it is detached.
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * Walks getParent up to the root and returns the nearest RecyclerView ancestor, or null if
     * there is none.
     */
    public static RecyclerView findParentRecyclerView(View view) {
        ViewParent parent = view.getParent();
        while(parent != null) {
            if(parent instanceof RecyclerView) {
                return (RecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //滚动停止开始掐表
                idleStartTime = System.currentTimeMillis();
            } else if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                //从滚动停止到拖拽时间间隔大于500ms CD一下 避免反复滑动高频率触发
                boolean needReport = (lastScrollState == RecyclerView.SCROLL_STATE_IDLE)
                        && (idleStartTime != 0) && (System.currentTimeMillis() - idleStartTime > 500);
                // The drag counts only when it directly follows IDLE after more than 500 ms. For
                // example, idle at t=1000 and a drag at t=1600 is 600 ms and qualifies; a drag at
                // t=1400 does not.
                if (needReport && scrollExposurePending && isHalfVisible() && listContObject != null) {
                    //第一次上滑则满足上报条件
                    scrollExposurePending = false;
                }
            }
            // Updated only after the drag check, so that check compares against the previous
            // state.
            lastScrollState = newState;

            // Visibility comes from the last onScrolled. Before any scroll every value is 0, and 0
            // < 0 is false, so nothing is marked yet.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && idleExposurePending
                    && isHalfVisible() && listContObject != null) {
                //第一次停止上滑时标记为已曝光
                idleExposurePending = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateVisibleRect();
        }
    };

    public void updateVisibleRect() {
        Rect visibleRect = new Rect();
        getLocalVisibleRect(visibleRect);
        viewWidth = getWidth();
        visibleLeft = visibleRect.left;
        visibleRight = visibleRect.right;

        // Re-arms the flags when the visible span lies wholly on one side of the midpoint. With a
        // width of 400 the midpoint is 200: a span of 0..150 re-arms, 100..300 counts as half
        // visible, and a right edge of exactly 200 does neither.
        if ((visibleRight < viewWidth / 2) || (visibleLeft > viewWidth / 2)) {
            //不满足一半曝光的情况才需要reset
            idleExposurePending = true;
            scrollExposurePending = true;
        }
    }

    public boolean isHalfVisible() {
        // Both comparisons are strict, so an edge that sits exactly on the midpoint does not count
        // as half visible.
        return visibleLeft < viewWidth / 2 && visibleRight > viewWidth / 2;
    }

    public void setListContObject(ListContObject listContObject) {
        // Passing null stops all marking, since every flag-clearing branch requires a non-null
        // object.
        this.listContObject = listContObject;
    }
}
