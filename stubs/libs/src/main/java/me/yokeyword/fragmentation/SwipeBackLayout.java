// Stand-in for Fragmentation's swipe-back module (me.yokeyword:fragmentationx-swipeback), which the registry doesn't serve.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a page (an activity's content or a fragment's view) so that dragging it to the right from the left edge
 * closes it: past a third of the width, or flung, the page slides out and the activity finishes or the fragment
 * pops; otherwise it slides back. Touches on a child that can still scroll to the left are left to that child.
 */
public class SwipeBackLayout extends FrameLayout {
    public enum EdgeLevel { MAX, MIN, MED }

    public interface OnSwipeListener {
        void onDragStateChange(int state);

        void onEdgeTouch(int edgeFlag);

        void onDragScrolled(float scrollPercent);
    }

    private static final float CLOSE_FRACTION = 0.3f;
    private final ViewDragHelper dragHelper;
    private final List<OnSwipeListener> listeners = new ArrayList<>();
    private final int minEdgeSize;
    private View content;
    private Activity activity;
    private Fragment fragment;
    private EdgeLevel edgeLevel = EdgeLevel.MIN;
    private boolean enabled = true;
    private boolean downInEdge;
    private float scrollPercent;

    public SwipeBackLayout(Context context) {
        super(context);
        minEdgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /** Moves the activity's content into this layout, which takes its place in the window. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /** Wraps the fragment's view. */
    public void attachToFragment(Fragment fragment, View view) {
        this.fragment = fragment;
        // A page started over another fills the container as the page below does.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view);
        content = view;
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void setEdgeLevel(EdgeLevel level) {
        edgeLevel = level;
    }

    /** How far the page below is shifted while dragging; it is never shifted here, as the app asks (0). */
    public void setParallaxOffset(float offset) {
    }

    public void addSwipeListener(OnSwipeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSwipeListener(OnSwipeListener listener) {
        listeners.remove(listener);
    }

    /** Stops a swipe in progress and puts the page back in place. */
    public void cancelSwipe() {
        dragHelper.abort();
        downInEdge = false;
        if (content != null) content.offsetLeftAndRight(-content.getLeft());
        scrollPercent = 0;
        invalidate();
    }

    private int edgeSize() {
        switch (edgeLevel) {
            case MAX: return getWidth();
            case MED: return getWidth() / 2;
            default: return minEdgeSize;
        }
    }

    private boolean canSwipe() {
        if (!enabled || content == null) return false;
        if (fragment != null) {
            return fragment.isAdded() && fragment.getParentFragmentManager().getBackStackEntryCount() > 0;
        }
        return !(activity instanceof SupportActivity)
                || ((SupportActivity) activity).getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    private static boolean canScrollLeft(View view, int x, int y) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollHorizontally(-1)) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            int cx = x + group.getScrollX() - child.getLeft(), cy = y + group.getScrollY() - child.getTop();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight() && canScrollLeft(child, cx, cy)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX(), y = (int) event.getY();
            downInEdge = canSwipe() && x <= edgeSize()
                    && !canScrollLeft(content, x - content.getLeft(), y - content.getTop());
        }
        if (!downInEdge) return false;
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!downInEdge) return super.onTouchEvent(event);
        try {
            dragHelper.processTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawn = super.drawChild(canvas, child, drawingTime);
        if (child == content && scrollPercent > 0) {
            int alpha = (int) (0x99 * (1 - scrollPercent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
        return drawn;
    }

    private void close() {
        if (fragment != null) {
            post(() -> {
                if (fragment.isAdded()) fragment.getParentFragmentManager().popBackStack();
            });
        } else if (activity != null) {
            if (activity instanceof SupportActivity) ((SupportActivity) activity).finishDelayed();
            else activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (child != content || !downInEdge) return false;
            for (OnSwipeListener listener : new ArrayList<>(listeners)) listener.onEdgeTouch(ViewDragHelper.EDGE_LEFT);
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changed, int left, int top, int dx, int dy) {
            scrollPercent = getWidth() == 0 ? 0 : Math.abs((float) left / getWidth());
            invalidate();
            for (OnSwipeListener listener : new ArrayList<>(listeners)) listener.onDragScrolled(scrollPercent);
            if (scrollPercent >= 1) close();
        }

        @Override
        public void onViewReleased(@NonNull View released, float xvel, float yvel) {
            boolean closing = xvel > dragHelper.getMinVelocity() * 4 || scrollPercent > CLOSE_FRACTION;
            dragHelper.settleCapturedViewAt(closing ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (OnSwipeListener listener : new ArrayList<>(listeners)) listener.onDragStateChange(state);
        }
    }
}
