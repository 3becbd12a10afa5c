// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout), which the registry doesn't serve.
package xiao.free.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a horizontally scrolling view (its first child). Pulling past the content's end (or start) reveals that
 * side's header; released once the whole header shows, it stays open and the callback starts a refresh, until
 * onRefreshComplete() slides everything back.
 */
public class HorizontalRefreshLayout extends FrameLayout {
    public static final int START = 0, END = 1;
    private static final float DRAG_RATE = 0.5f;
    private final int touchSlop;
    private final RefreshHeader[] headers = new RefreshHeader[2];
    private final View[] headerViews = new View[2];
    private RefreshCallBack callback;
    private boolean interceptTouch;
    private boolean endEnabled = true;
    private int dragging = -1;
    private int refreshing = -1;
    private boolean readyNotified;
    private float downX, downY, offset;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        this.callback = callback;
    }

    /** Whether a pull keeps the touch from the parents (e.g. a vertical list around this one). */
    public void setInterceptTouch(boolean intercept) {
        interceptTouch = intercept;
    }

    public void setRefreshHeader(RefreshHeader header, int position) {
        if (headerViews[position] != null) removeView(headerViews[position]);
        headers[position] = header;
        View view = header.getView(this);
        headerViews[position] = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                position == END ? Gravity.END : Gravity.START));
        if (position == END) endEnabled = true;
        header.onReset(position, view);
    }

    /** Ends the refresh in progress (or a pull) and slides the content back. */
    public void onRefreshComplete() {
        refreshing = -1;
        dragging = -1;
        moveTo(0, true);
        for (int i = 0; i < 2; i++) if (headers[i] != null) headers[i].onReset(i, headerViews[i]);
    }

    /** No more to load at the end: the end header goes and pulling there does nothing. */
    public void disableEndRefresh() {
        endEnabled = false;
        if (headerViews[END] != null) removeView(headerViews[END]);
        headers[END] = null;
        headerViews[END] = null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerViews[START] && child != headerViews[END]) return child;
        }
        return null;
    }

    private int headerWidth(int position) {
        View view = headerViews[position];
        return view == null ? 0 : Math.max(1, view.getWidth());
    }

    private void moveTo(float newOffset, boolean animate) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            if (animate) content.animate().translationX(newOffset).setDuration(200).start();
            else content.setTranslationX(newOffset);
        }
        for (int i = 0; i < 2; i++) {
            View view = headerViews[i];
            if (view == null) continue;
            float hidden = i == END ? view.getWidth() : -view.getWidth();
            float x = hidden + newOffset;
            if (animate) view.animate().translationX(x).setDuration(200).start();
            else view.setTranslationX(x);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dragging < 0 && refreshing < 0) moveTo(0, false);
    }

    private int pullSide(float dx) {
        View content = content();
        if (content == null || refreshing >= 0) return -1;
        if (dx < 0 && endEnabled && headers[END] != null && !content.canScrollHorizontally(1)) return END;
        if (dx > 0 && headers[START] != null && !content.canScrollHorizontally(-1)) return START;
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX, dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = pullSide(dx);
                    if (dragging >= 0) {
                        readyNotified = false;
                        downX = event.getX();
                        if (interceptTouch && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragging < 0) return super.onTouchEvent(event);
        int width = headerWidth(dragging);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pulled = (event.getX() - downX) * DRAG_RATE;
                pulled = dragging == END ? Math.max(-1.5f * width, Math.min(0, pulled)) : Math.min(1.5f * width, Math.max(0, pulled));
                moveTo(pulled, false);
                float fraction = Math.abs(pulled) / width;
                headers[dragging].onDragging(fraction, Math.abs(pulled), headerViews[dragging]);
                if (fraction >= 1 && !readyNotified) {
                    readyNotified = true;
                    headers[dragging].onReadyToRelease(headerViews[dragging]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int side = dragging;
                dragging = -1;
                if (Math.abs(offset) >= width && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = side;
                    moveTo(side == END ? -width : width, true);
                    headers[side].onRefreshing(headerViews[side]);
                    if (callback != null) {
                        if (side == END) callback.onEndRefreshing();
                        else callback.onStartRefreshing();
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }
}
