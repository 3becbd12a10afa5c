/*
 * Outer list whose interception can be forced on by a flag, while it watches for mainly horizontal
 * gestures. From each down event it tracks whether the finger has moved sideways past the slop.
 * Once it has, the remaining moves of that gesture return only the flag and skip the base
 * interception. When the flag is set, every event this view handles itself is rewritten as a
 * cancel before the base class processes it.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

public class FeedRootRecyclerView extends BetterRecyclerView {

    /**
     * Separate from the parent class's private slop; it always holds the system value and is not
     * changed by setScrollingTouchSlop.
     */
    protected int mTouchSlop;

    private float startX;
    private float startY;
    private boolean mIsVpDragged;
    private boolean mInterceptTouch;

    public FeedRootRecyclerView(Context context) {
        this(context, null);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragged) {
                    // After a horizontal gesture is detected, later moves bypass both
                    // BetterRecyclerView and RecyclerView interception, so the list does not start
                    // its own scroll during that gesture unless the flag is set.
                    return mInterceptTouch;
                } else {
                    float endY = ev.getY();
                    float distanceX = Math.abs(ev.getX() - startX);
                    float distanceY = Math.abs(endY - startY);
                    // Example with slop 8: a move of dx 12, dy 5 marks the gesture horizontal; dx
                    // 12, dy 15 does not and falls through to the normal path.
                    if (distanceX > mTouchSlop && distanceX > distanceY) {
                        mIsVpDragged = true;
                        return mInterceptTouch;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragged = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsVpDragged = false;
                break;
        }
        // With the flag set, downs, ups, cancels and non-horizontal moves are all intercepted
        // without consulting the base class.
        return mInterceptTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mInterceptTouch) {
            // This mutates the event object that was passed in, so the base class sees a cancel
            // instead of the real action.
            e.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(e);
    }

    public void setInterceptTouch(boolean intercept) {
        mInterceptTouch = intercept;
    }
}
