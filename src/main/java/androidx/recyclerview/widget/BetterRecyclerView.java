/*
 * Decides when this list takes over a touch stream. It remembers where the most recent pointer
 * went down. On a move it lets the base interception run only once that pointer has travelled past
 * this class's own slop along an axis the layout manager can scroll. Once the list is already
 * dragging, and for all other actions, it defers to the base RecyclerView. setScrollingTouchSlop
 * keeps the local slop in step with the constant passed to the base class.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;

public class BetterRecyclerView extends RecyclerView {

    /**
     * Marks that no pointer has been recorded yet; it is replaced on the first down event.
     */
    private static final int INVALID_POINTER = -1;

    /**
     * Local copy of the scroll slop read by onInterceptTouchEvent; set from the system value in
     * the constructor and replaced by setScrollingTouchSlop.
     */
    private int mTouchSlop;
    private int mScrollPointerId = INVALID_POINTER;
    private int mInitialTouchX;
    private int mInitialTouchY;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds a non-negative coordinate to the nearest
                // pixel, e.g. 10.6 becomes 11 while 10.4 becomes 10.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly added finger becomes the tracked pointer, so later moves are measured
                // from where that finger went down rather than the first one.
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE:
                final int index = e.findPointerIndex(mScrollPointerId);

                // The tracked pointer is not part of this event, so the gesture is not
                // intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // The slop test runs only before dragging starts; once dragging, the base class
                // alone decides.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    // Worked example with slop 8 on a vertical-only list: dx 3, dy 10 gives
                    // canScrollX false and canScrollY true (10 > 8 and 10 >= 3). When both axes
                    // scroll, the dominance test is skipped, so any axis past the slop qualifies.
                    boolean canScrollX = canScrollHorizontally && (Math.abs(dx) > mTouchSlop) && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically);
                    boolean canScrollY = canScrollVertically && (Math.abs(dy) > mTouchSlop) && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally);

                    final boolean startScroll = canScrollX || canScrollY;
                    // Below the slop this returns false without calling the base class, so
                    // children keep receiving the events. Above it, the base class still makes the
                    // final decision.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Only the two known constants update the local slop; any other value leaves mTouchSlop as
        // it was, even though the base class has been given it.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }

}
