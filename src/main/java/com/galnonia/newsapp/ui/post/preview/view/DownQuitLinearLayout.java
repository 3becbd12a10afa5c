/*
 * Lets children handle touches until a single-finger move runs mostly vertically past the touch
 * slop, then takes over the rest of the gesture. Drag offsets from the down point go to
 * GestureCallback.onDrag, and on release or cancel the vertical velocity goes to onFling. An
 * optional TouchEventInterceptor can keep the gesture with the children by returning true. The
 * down position and the dragging flag are shared between onInterceptTouchEvent and onTouchEvent,
 * and the VelocityTracker is released on detach and obtained again when touches next arrive.
 */
package com.galnonia.newsapp.ui.post.preview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.bratetia.android.logger.Logger;

public class DownQuitLinearLayout extends LinearLayout {

    private GestureCallback callback;

    /**
     * The platform's scaled distance, in pixels, a finger must move before a drag counts.
     */
    private final int touchSlop;

    /**
     * Set when a vertical drag is taken over; cleared by the next down, up or cancel that
     * onInterceptTouchEvent sees.
     */
    private boolean dragging;

    /**
     * Raw screen position of the latest down, used by both handlers as the origin for drag
     * offsets.
     */
    float downX;

    float downY;

    /**
     * Raw position of the previous move seen during interception, used to judge the direction of
     * each step.
     */
    float lastX;

    float lastY;

    private VelocityTracker velocityTracker;

    private TouchEventInterceptor touchEventInterceptor;

    public DownQuitLinearLayout(Context context) {
        this(context, null);
    }

    public DownQuitLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownQuitLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * The tracker is released here; onTouchEvent obtains a new one if the view receives touches
     * again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Reports no horizontal scroll while a vertical drag is in progress.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return super.canScrollHorizontally(direction) && !dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Multi-finger gestures such as a pinch are left to the children.
        if (event.getPointerCount() > 1) {
            return false;
        }
        // Raw screen coordinates do not shift if this layout is moved during the drag.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                downY = y;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction is judged on the step since the last move, but the slop on the total
                // vertical distance from the down point; e.g. with a slop of 24 px, a step of 2 px
                // across and 5 px down is taken over once the finger is 24 px below the down
                // point.
                float xDiff = Math.abs(x - lastX);
                float yDiff = Math.abs(y - lastY);
                Logger.e("xDiff:", xDiff);
                Logger.e("yDiff:", yDiff);
                // Take over a mostly vertical drag unless the interceptor claims it
                if (xDiff < yDiff && Math.abs(y - downY) >= touchSlop
                        && (touchEventInterceptor == null || !touchEventInterceptor.canIntercept())) {
                    dragging = true;
                    return true;
                }
                // The last position only advances on moves that are not taken over.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event that reaches onTouchEvent feeds the tracker, so the release velocity covers
        // the whole drag.
        velocityTracker.addMovement(event);
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets run from the down point, not the previous move; the callback is used
                // without a null check, so it must be set before touches reach this method.
                float xDiff = x - downX;
                float yDiff = y - downY;
                getCallback().onDrag(downX, downY, xDiff, yDiff);
                Logger.e("xDiff:", xDiff);
                Logger.e("yDiff:", yDiff);
                break;
            // UP falls through, so release and cancel both report a fling.
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // A unit of 1000 gives pixels per second; a positive y velocity means movement
                // down the screen, e.g. 300 px in 0.1 s gives 3000.
                velocityTracker.computeCurrentVelocity(1000);
                int yVelocity = (int) velocityTracker.getYVelocity();
                getCallback().onFling(yVelocity);
                Logger.e("yVelocity:" + yVelocity);
                // Cleared so the next gesture starts with no old samples.
                velocityTracker.clear();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    public GestureCallback getCallback() {
        return callback;
    }

    public void setCallback(GestureCallback callback) {
        this.callback = callback;
    }

    public void setTouchEventInterceptor(TouchEventInterceptor interceptor) {
        touchEventInterceptor = interceptor;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface GestureCallback {

        void onDrag(float downX, float downY, float horizontalDrag, float verticalDrag);

        void onFling(int yVelocity);

    }

    public interface TouchEventInterceptor {

        boolean canIntercept();

    }

}
