/*
 * A card layout for a card nested inside two RecyclerViews; it marks an exposure only when its
 * middle is visible on both axes. On attach it records the nearest RecyclerView ancestor as the
 * inner list and the outermost one as the outer list, and gives each its own listener, states,
 * idle timestamps and pending flags. Both listeners share the visible-bounds fields, which are
 * refreshed on any scroll. Losing horizontal half visibility re-arms the inner flags, and losing
 * vertical half visibility re-arms the outer flags. forIdle chooses how the scroll flags are
 * cleared: by a check 500 ms after a stop, or by a drag that starts more than 500 ms after the
 * stop.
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
 * 综合组件，包含一个RecyclerView和一个横向滚动组件，卡片要求在滚动到一半时进行曝光
 */

public class CardExposureVContainHLayout extends LinearLayout {

    public static final String TAG = "CardExposureVContainHLayout";

    /**
     * Each flag is true until its exposure is counted for the current visibility episode; the
     * update methods set it back to true.
     */
    private boolean outerIdleExposurePending = true;
    private boolean outerScrollExposurePending = true;
    private boolean innerIdleExposurePending = true;
    private boolean innerScrollExposurePending = true;

    /**
     * Set by findRecyclerViews: the inner list is the nearest RecyclerView ancestor, and the outer
     * list is the farthest one beyond it. The outer list stays null when there is only one.
     */
    private RecyclerView outerRecyclerView, innerRecyclerView;
    private int outerScrollState = -1;
    private int innerScrollState = -1;
    private int visibleLeft, visibleRight, viewWidth, visibleTop, visibleBottom, viewHeight;
    private ListContObject listContObject;
    private long outerIdleTime = 0;
    private long innerIdleTime = 0;

    /**
     * The one-argument setter keeps this true, which selects the delayed idle check over the
     * drag-interval check.
     */
    private boolean forIdle = true;

    public CardExposureVContainHLayout(Context context) {
        super(context);
    }

    public CardExposureVContainHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardExposureVContainHLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListContObject(ListContObject listContObject) {
        setListContObject(listContObject,true);
    }

    public void setListContObject(ListContObject listContObject, boolean forIdle) {
        this.listContObject = listContObject;
        this.forIdle = forIdle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unlike the other card layouts, this runs on every attach. innerRecyclerView keeps its
        // first value, while outerRecyclerView is reassigned on each walk.
        findRecyclerViews(this);
        if(outerRecyclerView != null) {
            outerRecyclerView.addOnScrollListener(outerScrollListener);
        }

        if(innerRecyclerView != null) {
            innerRecyclerView.addOnScrollListener(innerScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(outerRecyclerView != null) {
            outerRecyclerView.removeOnScrollListener(outerScrollListener);
        }

        if(innerRecyclerView != null) {
            innerRecyclerView.removeOnScrollListener(innerScrollListener);
        }
    }

    /**
     * Walks up to the root. The first RecyclerView found fills innerRecyclerView only while that
     * field is null; every later one overwrites outerRecyclerView. With three nested lists, the
     * outer list ends up as the topmost.
     */
    public void findRecyclerViews(View view) {
        ViewParent parent = view.getParent();
        while(parent != null) {
            if(parent instanceof RecyclerView) {
                if(innerRecyclerView == null) {
                    innerRecyclerView = (RecyclerView) parent;
                } else {
                    outerRecyclerView = (RecyclerView) parent;
                }

            }
            parent = parent.getParent();
        }
    }

    protected RecyclerView.OnScrollListener outerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The timestamp is captured so the delayed check can tell whether a newer stop has
                // happened since this one.
                long idleTime = System.currentTimeMillis();
                outerIdleTime = idleTime;
                if(forIdle) {
                    recyclerView.postDelayed(() -> checkIdleExposure(idleTime), 500);
                }
            } else if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                //从滚动停止到拖拽时间间隔大于500ms CD一下 避免反复滑动高频率触发
                boolean needReport = (outerScrollState == RecyclerView.SCROLL_STATE_IDLE)
                        && (outerIdleTime != 0) && (System.currentTimeMillis() - outerIdleTime > 500);
                // This path applies only when forIdle is false; otherwise the delayed
                // checkIdleExposure clears the scroll flag instead.
                if (!forIdle && needReport && outerScrollExposurePending && isExposable() && listContObject != null) {
                    //第一次上滑则满足上报条件
                    outerScrollExposurePending = false;
                }
            }
            // Recorded after the drag check, which needs the previous state.
            outerScrollState = newState;

            if (newState == RecyclerView.SCROLL_STATE_IDLE && outerIdleExposurePending
                    && isExposable() && listContObject != null) {
                //第一次停止上滑时标记为已曝光
                outerIdleExposurePending = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateVisibleBounds();
        }

        // Counts only if the list is still idle and no newer stop has replaced the timestamp. For
        // example, a stop at t=1000 schedules a check for t=1500. A drag at t=1200 makes the check
        // fail on state. A new stop at t=1300 makes it fail on the timestamp (1000 vs 1300), and
        // the check scheduled for t=1800 decides instead.
        private void checkIdleExposure(long idleTime) {
            boolean stillIdle = (outerScrollState == RecyclerView.SCROLL_STATE_IDLE)
                    && (outerIdleTime == idleTime);
            if(stillIdle && outerScrollExposurePending && isExposable() && listContObject != null) {
                outerScrollExposurePending = false;
            }
        }
    };

    /**
     * Mirrors the outer listener using the inner fields. It shares forIdle, listContObject and the
     * visible bounds with the outer listener.
     */
    protected RecyclerView.OnScrollListener innerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                long idleTime = System.currentTimeMillis();
                innerIdleTime = idleTime;
                if(forIdle) {
                    recyclerView.postDelayed(() -> checkIdleExposure(idleTime), 500);
                }
            } else if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                //从滚动停止到拖拽时间间隔大于500ms CD一下 避免反复滑动高频率触发
                boolean needReport = (innerScrollState == RecyclerView.SCROLL_STATE_IDLE)
                        && (innerIdleTime != 0) && (System.currentTimeMillis() - innerIdleTime > 500);
                if (!forIdle && needReport && innerScrollExposurePending && isExposable() && listContObject != null) {
                    //第一次上滑则满足上报条件
                    innerScrollExposurePending = false;
                }
            }
            innerScrollState = newState;

            if (newState == RecyclerView.SCROLL_STATE_IDLE && innerIdleExposurePending
                    && isExposable() && listContObject != null) {
                //第一次停止上滑时标记为已曝光
                innerIdleExposurePending = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateVisibleBounds();
        }

        private void checkIdleExposure(long idleTime) {
            boolean stillIdle = (innerScrollState == RecyclerView.SCROLL_STATE_IDLE)
                    && (innerIdleTime == idleTime);
            if(stillIdle && innerScrollExposurePending && isExposable() && listContObject != null) {
                innerScrollExposurePending = false;
            }
        }
    };

    public void updateHorizontalBounds() {
        Rect visibleRect = new Rect();
        getLocalVisibleRect(visibleRect);
        viewWidth = getWidth();
        visibleLeft = visibleRect.left;
        visibleRight = visibleRect.right;

        // Only the inner flags are re-armed here. For example, with a width of 300 and a visible
        // span of 160..300, the left edge is past the midpoint of 150.
        if ((visibleRight < viewWidth / 2) || (visibleLeft > viewWidth / 2)) {
            //不满足一半曝光的情况才需要reset
            innerIdleExposurePending = true;
            innerScrollExposurePending = true;
        }
    }

    public void updateVisibleBounds() {
        // Both axes are refreshed regardless of which list scrolled, because isExposable reads
        // both.
        updateHorizontalBounds();
        updateVerticalBounds();
    }

    public void updateVerticalBounds() {
        Rect visibleRect = new Rect();
        getLocalVisibleRect(visibleRect);
        viewHeight = getHeight();
        visibleTop = visibleRect.top;
        visibleBottom = visibleRect.bottom;

        // Only the outer flags are re-armed here. For example, with a height of 300 and a visible
        // span of 0..140, the bottom edge is above the midpoint of 150.
        if ((visibleBottom < viewHeight / 2) || (visibleTop > viewHeight / 2)) {
            //不满足一半曝光的情况才需要reset
            outerIdleExposurePending = true;
            outerScrollExposurePending = true;
        }
    }

    private boolean isExposable() {
        // Until a scroll has filled in the bounds, every value is 0 and this returns false.
        return isHorizontallyVisible() && isVerticallyVisible();
    }

    public boolean isHorizontallyVisible() {
        // Strict comparisons: an edge exactly on the midpoint does not count.
        return visibleLeft < viewWidth / 2 && visibleRight > viewWidth / 2;
    }

    public boolean isVerticallyVisible() {
        return visibleTop < viewHeight / 2 && visibleBottom > viewHeight / 2;
    }


}
