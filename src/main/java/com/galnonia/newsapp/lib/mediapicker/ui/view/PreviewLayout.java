/*
 * A frame that collapses and expands vertically by keeping an offset, spinner, between minOffset
 * and 0. It shrinks its own height and shifts its first child up by that offset. Direct drags move
 * the offset, and on release it either flings or settles to the nearer end, with two Scrollers
 * advanced in computeScroll. The inner PreviewBehavior links it to an AppBarLayout's
 * AppBarBehavior. When dependOnPreview is true the preview pushes its offset to the app bar;
 * otherwise app bar changes drive spinner. The behavior also watches the list's nested scrolls and
 * raw touches so that an upward drag starting over the preview makes it follow the list.
 */
package com.galnonia.newsapp.lib.mediapicker.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.mediapicker.ui.behavior.AppBarBehavior;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 视频预览的根布局，可随拖动和列表的嵌套滚动收起、展开，并通过Behavior与AppBarLayout联动
 */
@SuppressLint("ClickableViewAccessibility")
public class PreviewLayout extends FrameLayout implements CoordinatorLayout.AttachedBehavior, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Read from a styled attribute in pixels, with 100 px as the fallback.
     */
    private final int collapsedHeight;
    private final Scroller scroller;
    private final Scroller flingScroller;
    /**
     * 0 means fully expanded and minOffset means collapsed. Only moveBy writes this field, and it
     * clamps every value to that range.
     */
    private int spinner;
    private PreviewBehavior behavior;
    private ShrinkListener shrinkListener;
    private VelocityTracker velocityTracker;
    private final GestureDetector gestureDetector;
    /**
     * Both fields stay 0 until the first global layout, so before then moveBy clamps every move to
     * 0. For example, a height of 600 with collapsedHeight 100 gives minOffset -500.
     */
    private int contentHeight;
    private int minOffset;

    public PreviewLayout(@NonNull Context context) {
        this(context, null);
    }

    public PreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.P0);
        collapsedHeight = a.getDimensionPixelSize(R.styleable.Q0, 100);
        a.recycle();
        scroller = new Scroller(context, new DecelerateInterpolator());
        flingScroller = new Scroller(context, new DecelerateInterpolator());
        velocityTracker = VelocityTracker.obtain();
        behavior = new PreviewBehavior();
        // The listener removes itself on the first call, so the sizes are captured once and not
        // refreshed on later resizes.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // A tap while fully collapsed animates back to fully expanded.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (isAtBottom()) {
                    scrollToTop();
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    public int getSpinner() {
        return spinner;
    }

    /**
     * Turns an absolute target into a delta for moveBy. For example, spinner -100 with target -300
     * moves by -200.
     */
    public void setSpinner(int dy) {
        if (dy != spinner) {
            moveBy(dy - spinner);
        }
    }

    public boolean isSettled() {
        return isAtBottom() || isAtTop();
    }

    public boolean isAtTop() {
        return spinner == 0;
    }

    public boolean isAtBottom() {
        return spinner == minOffset;
    }

    /**
     * The layout height follows the offset, for example 600 + (-200) = 400. The shrink listener
     * fires on every call that ends at the bottom, including repeated calls that were already
     * clamped there.
     */
    private void moveBy(int dy) {
        spinner = MathUtils.clamp(spinner + dy, minOffset, 0);
        getLayoutParams().height = contentHeight + spinner;
        requestLayout();
        if (isAtBottom() && shrinkListener != null) {
            shrinkListener.onShrink();
        }
    }

    /**
     * Flings from the current offset with a velocity in pixels per second, limited to
     * minOffset..0. computeScroll applies each step.
     */
    private void fling(int velocityY) {
        setPreviewDependent(true);
        flingScroller.fling(0, spinner, 0, velocityY, 0, 0, minOffset, 0);
        invalidate();
    }

    /**
     * Shared by onTouchEvent and PreviewBehavior.onTouch, because both compute deltas from raw
     * screen coordinates.
     */
    private float lastTouchY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector and velocity tracker see every event before the switch, so
        // tap-to-expand and fling speed also cover the down and up events.
        gestureDetector.onTouchEvent(event);
        velocityTracker.addMovement(event);
        setPreviewDependent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestDisallowInterceptTouchEvent(true);
                lastTouchY = event.getRawY();
                stopScroll();
                // A new drag detaches the app bar from following down moves. It also blocks nested
                // list scrolls from moving the preview until the next onNestedScrollAccepted
                // clears the flag.
                setRelated(false);
                behavior.skipNextScrollFlag();
                break;
            case MotionEvent.ACTION_MOVE:
                requestDisallowInterceptTouchEvent(true);
                // Dragging down gives a positive delta, which moves spinner toward 0 and expands
                // the preview.
                moveBy((int) (event.getRawY() - lastTouchY));
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                // Velocity is measured in pixels per second. Anything up to 1000 snaps to the
                // nearer end instead of flinging.
                velocityTracker.computeCurrentVelocity(1000);
                final int vy = (int) velocityTracker.getYVelocity();
                if (Math.abs(vy) > 1000) {
                    fling(vy);
                } else {
                    settle();
                }
                velocityTracker.clear();
                break;
        }
        // Every event is consumed, so clicks never reach views under the frame through this
        // method.
        return true;
    }

    @Override
    public void computeScroll() {
        // Both scrollers are advanced on each frame. A fling that stops between the two ends is
        // settled; one that stops exactly at an end is left there.
        if (scroller.computeScrollOffset()) {
            setSpinner(scroller.getCurrY());
            postInvalidate();
        }
        if (flingScroller.computeScrollOffset()) {
            setSpinner(flingScroller.getCurrY());
            postInvalidate();
            if (flingScroller.isFinished() && !isSettled()) {
                settle();
            }
        }
        super.computeScroll();
    }

    /**
     * Passing false also cancels any running animation, so the app bar can drive spinner through
     * syncWithAppBar without competing with it.
     */
    public void setPreviewDependent(boolean dependent) {
        if (!dependent) {
            stopScroll();
        }
        if (behavior == null) {
            behavior = new PreviewBehavior();
        }
        behavior.appBarBehavior.setDependOnPreview(dependent);
        behavior.dependOnPreview = dependent;
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        if (behavior == null) {
            behavior = new PreviewBehavior();
        }
        return behavior;
    }

    /**
     * When false, applyOffset and syncWithAppBar only let the preview and app bar pull each other
     * upward; when true they copy each other's offset in full.
     */
    public void setRelated(boolean related) {
        if (behavior == null) {
            behavior = new PreviewBehavior();
        }
        behavior.related = related;
    }

    /**
     * Snaps to the nearer end. With minOffset -500 the threshold is -250, so spinner -200 expands
     * and -300 collapses.
     */
    public void settle() {
        setPreviewDependent(true);
        if (spinner > minOffset / 2) {
            scrollToTop();
        } else {
            scrollToBottom();
        }
        Log.d("devlog", "startScroll() ");
    }

    /**
     * The animation runs for 300 ms from the current offset to 0. It does nothing when already
     * expanded.
     */
    public void scrollToTop() {
        if (!isAtTop()) {
            scroller.startScroll(0, spinner, 0, -spinner, 300);
            invalidate();
        }
    }

    public void scrollToBottom() {
        if (!isAtBottom()) {
            scroller.startScroll(0, spinner, 0, minOffset - spinner, 300);
            invalidate();
        }
    }

    public void stopScroll() {
        scroller.forceFinished(true);
        flingScroller.forceFinished(true);
        Log.d("devlog", "stopScroll() ");
    }

    public void expand() {
        // related is set before scrolling, so the app bar copies the preview's offset in both
        // directions during the animation.
        setRelated(true);
        scrollToTop();
    }

    public void collapse() {
        setRelated(false);
        scrollToTop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * The tracker is recycled here and obtained again in onAttachedToWindow, so a detached view
     * must not get touch events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        velocityTracker.recycle();
        velocityTracker = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final View child = getChildAt(0);
        final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        final int cl = lp.leftMargin;
        final int ct = lp.topMargin;
        final int cr = cl + child.getMeasuredWidth();
        final int cb = ct + child.getMeasuredHeight();
        child.layout(cl, ct + spinner, cr, cb + spinner);
        behavior.applyOffset(spinner);
    }

    class PreviewBehavior extends CoordinatorLayout.Behavior<PreviewLayout> implements OnTouchListener {

        @IdRes
        final int followTagId = R.id.dh;
        AppBarBehavior appBarBehavior;
        boolean dependOnPreview;
        boolean related;
        boolean startedNestedScroll, skipNestedScroll;

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, PreviewLayout child, View dependency) {
            // Looks up the app bar's behavior only once and hands it this layout. The cast
            // requires that behavior to be an AppBarBehavior.
            if (dependency instanceof AppBarLayout && appBarBehavior == null) {
                final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
                if ((appBarBehavior = (AppBarBehavior) lp.getBehavior()) != null) {
                    appBarBehavior.setPreviewLayout(PreviewLayout.this);
                }
            }
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, PreviewLayout child, View dependency) {
            return syncWithAppBar(appBarBehavior.getTopAndBottomOffset());
        }

        /**
         * With related false, the app bar only goes as far down as it already is. For example,
         * with the app bar at -50, a top of -200 gives -200 but a top of 0 gives -50.
         */
        void applyOffset(int top) {
            if (dependOnPreview) {
                if (!related) {
                    top = Math.min(appBarBehavior.getTopAndBottomOffset(), top);
                }
                appBarBehavior.setTopAndBottomOffset(top);
            }
        }

        View listView;
        boolean pulledUpInside;//上滑且触点位于预览区域内时为true

        /**
         * consumed is never written, so the list scrolls by the same dy while the preview moves by
         * -dy, which shrinks it as content scrolls up.
         */
        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PreviewLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
            Log.d("devlog_", getClass().getName() + " onNestedPreScroll type:" + type + " dy:" + dy);
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            Object tag = listView.getTag(followTagId);

            // The tag is absent until onTouch sees the list's first move.
            if (tag == null) return;
            if ((boolean) tag && skipNestedScroll == false) {
                stopScroll();
                moveBy(-dy);
            }
        }

        @Override
        public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PreviewLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
            super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
            if (listView == null) {
                listView = findRecyclerView(target);
                listView.setOnTouchListener(this);
            }
            skipNestedScroll = false;
        }

        /**
         * Searches only the target and its direct children. A target that is neither a
         * RecyclerView nor a ViewGroup fails the cast.
         */
        View findRecyclerView(View target) {
            if (target instanceof RecyclerView) return target;
            ViewGroup viewGroup = (ViewGroup) target;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View tView = viewGroup.getChildAt(i);
                if (tView instanceof RecyclerView) {
                    return tView;
                }
            }
            return null;
        }

        /**
         * Only acts when the preview is not driving. With related false, the preview takes only
         * app bar offsets that expand it: spinner -300 and top -400 keep -300. Returning true
         * tells CoordinatorLayout that the child changed.
         */
        boolean syncWithAppBar(int top) {
            if (!dependOnPreview) {
                if (!related) {
                    top = Math.max(getSpinner(), top);
                }
                setSpinner(top);
                return true;
            }
            return false;
        }

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PreviewLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
            Log.d("devlog", getClass().getName() + " onStartNestedScroll ");
            if (type == ViewCompat.TYPE_TOUCH) {
                //仅在预览未完全收起时处理纵向触摸滚动
                startedNestedScroll = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && !isAtBottom();
            }
            return startedNestedScroll;
        }

        void skipNextScrollFlag() {
            skipNestedScroll = true;
        }

        @Override
        public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PreviewLayout child, @NonNull View target, int type) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
            // A stopped nested scroll snaps the preview to an end unless a fling is running;
            // computeScroll settles once the fling ends.
            if (flingScroller.isFinished()) {
                settle();
            }
        }

        /**
         * Shares the outer velocityTracker and returns false, so the list still handles every
         * event itself.
         */
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            velocityTracker.addMovement(ev);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = ev.getRawY();
                    pulledUpInside = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dy = (int) (ev.getRawY() - lastTouchY);
                    boolean follow;
                    if (dy < 0) {
                        //上滑，判断触点是否仍在预览区域内
                        int[] location = new int[2];
                        PreviewLayout.this.getLocationOnScreen(location);
                        // Compares against the top of the preview plus its full expanded height,
                        // not its current height.
                        follow = (location[1] + contentHeight) >= ev.getRawY();
                        // Once an upward move starts inside that area, the flag stays set for the
                        // rest of the gesture.
                        pulledUpInside |= follow;
                    } else {
                        // A downward move follows only after an upward pull that started inside,
                        // and only while the preview is between its ends.
                        follow = pulledUpInside && !isSettled();
                    }
                    v.setTag(followTagId, follow);
                    lastTouchY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    velocityTracker.computeCurrentVelocity(1000);
                    final int vy = (int) velocityTracker.getYVelocity();
                    // Unlike direct drags, any nonzero release velocity flings the preview.
                    if (Math.abs(vy) > 0) {
                        fling(vy);
                    }
                    velocityTracker.clear();
                    break;
            }
            return false;
        }
    }

    public void setOnShrinkListener(ShrinkListener listener) {
        shrinkListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        contentHeight = getHeight();
        minOffset = collapsedHeight - contentHeight;
    }

    public interface ShrinkListener {
        void onShrink();
    }
}
