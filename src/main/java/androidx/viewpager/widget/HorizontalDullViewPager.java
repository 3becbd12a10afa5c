/*
 * Horizontal pager that also intercepts any event whose x has moved more than a few pixels from
 * the last reference point. The base decision is computed first on every event. Once the threshold
 * is crossed the result is forced to true, and otherwise the base decision is returned.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalDullViewPager extends BetterViewPager {
    public HorizontalDullViewPager(Context context) {
        super(context);
    }

    public HorizontalDullViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 辅助p内层vp滑动
     */
    double mPreX = 0;

    /**
     * 横向移动超过 4 像素时拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The base interception runs on every event before any early return, so its own gesture
        // tracking stays up to date.
        boolean ispare = super.onInterceptTouchEvent(e);
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mPreX = e.getX();
        } else {
            // The reference moves forward on each small move, so the threshold applies per step.
            // For example, from down at 100, moves to 103 and then 106 never intercept, while a
            // jump from 100 to 105 does.
            if (Math.abs(e.getX() - mPreX) > 4) {
                return true;
            } else {
                mPreX = e.getX();
            }
        }
        return ispare;
    }
}
