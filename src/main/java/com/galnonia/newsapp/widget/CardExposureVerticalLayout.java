/*
 * A card layout that marks an exposure once its vertical middle is inside the visible area of an
 * ancestor RecyclerView. On attach it finds the list, optionally skipping the nearest one to use
 * the next list out, and subscribes to its scrolls. Every scroll refreshes the card's visible top
 * and bottom, and falling below half visibility re-arms both pending flags. The idle flag is
 * cleared when scrolling stops with the card half visible. The scroll flag is cleared when a drag
 * starts more than 500 ms after the previous stop.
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
 * 纵向滚动卡片要求在卡片滑动到一半时进行曝光
 */

public class CardExposureVerticalLayout extends LinearLayout {

    public static final String TAG = "CardExposureVerticalLayout";
    /**
     * Consumed by findParentRecyclerView, which sets it back to false after skipping one list, so
     * a later lookup would not skip again.
     */
    private boolean skipNextRecyclerView = false;

    private boolean idleExposurePending = true;
    private boolean scrollExposurePending = true;
    private RecyclerView parentRecyclerView;
    private int lastScrollState = -1;
    private int visibleTop, visibleBottom, viewHeight;
    private ListContObject listContObject;
    private long idleStartTime = 0;

    public CardExposureVerticalLayout(Context context) {
        super(context);
    }

    public CardExposureVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardExposureVerticalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void setListContObject(ListContObject listContObject) {
        // The one-argument form never skips, so the nearest RecyclerView ancestor is used.
        setListContObject(listContObject, false);
    }

    /**
     * Must be called before the view is attached, because the lookup runs in onAttachedToWindow
     * and its result is cached from then on.
     */
    public void setListContObject(ListContObject listContObject, boolean skipNextRecyclerView) {
        this.listContObject = listContObject;
        this.skipNextRecyclerView = skipNextRecyclerView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cached after the first success, so later skip settings have no effect once a list has
        // been found.
        if(parentRecyclerView == null) {
            parentRecyclerView = findParentRecyclerView(this);
        }

        if(parentRecyclerView != null) {
            parentRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(parentRecyclerView != null) {
            parentRecyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * For a chain card → inner list → … → outer list, it returns the outer list when skipping and
     * the inner list otherwise. It returns null if no RecyclerView remains after the skip.
     */
    public RecyclerView findParentRecyclerView(View view) {
        ViewParent parent = view.getParent();
        while(parent != null) {
            if(parent instanceof RecyclerView) {
                if(skipNextRecyclerView) {
                    skipNextRecyclerView = false;
                    parent = parent.getParent();
                    continue;
                } else {
                    return (RecyclerView) parent;
                }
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
                // example, idle at t=2000 and a drag at t=2300 is only 300 ms and is ignored.
                if (needReport && scrollExposurePending && isHalfVisible() && listContObject != null) {
                    //第一次上滑则满足上报条件
                    scrollExposurePending = false;
                }
            }
            // Updated after the drag check so that check sees the previous state.
            lastScrollState = newState;

            // Uses the bounds from the last onScrolled. Before any scroll all values are 0, so
            // isHalfVisible is false.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && idleExposurePending
                    && isHalfVisible() && listContObject != null) {
                //第一次停止上滑时标记为已曝光
                idleExposurePending = false;
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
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
        viewHeight = getHeight();
        visibleTop = visibleRect.top;
        visibleBottom = visibleRect.bottom;

        // With a height of 400 the midpoint is 200. A visible span of 250..400 re-arms the flags,
        // 100..300 is half visible, and an edge exactly at 200 does neither.
        if ((visibleBottom < viewHeight / 2) || (visibleTop > viewHeight / 2)) {
            //不满足一半曝光的情况才需要reset
            idleExposurePending = true;
            scrollExposurePending = true;
        }
    }

    public boolean isHalfVisible() {
        // Strict on both sides, so a card whose visible edge sits exactly on its midpoint is not
        // half visible.
        return visibleTop < viewHeight / 2 && visibleBottom > viewHeight / 2;
    }
}
