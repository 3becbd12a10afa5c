/*
 * Vertical pager whose test for a scrollable view under the touch point respects each child's
 * translation. canScroll visits children from front to back and hit-tests the touch point against
 * each child's translated bounds. It recurses into a hit child with coordinates converted into
 * that child's space. A view counts as scrollable when any hit descendant, or the view itself when
 * checkV is set, can scroll vertically against dx.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 纵向viewpager
 */
public class BetterVerticalViewPager extends HackyVerticalViewPager {
    public BetterVerticalViewPager(@NonNull Context context) {
        super(context);
    }

    public BetterVerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(@NonNull View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            // Iterating from the last child visits the topmost drawn child first, so an
            // overlapping child on top wins the hit test.
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                int tx = (int) child.getTranslationX();
                int ty = (int) child.getTranslationY();
                // Example: child left 100, translationX 20, and x + scrollX equal to 130 lies
                // inside the bounds. The recursive call then receives a child-local x of 130 - 100
                // - 20 = 10.
                if (x + scrollX >= child.getLeft() + tx && x + scrollX < child.getRight() + tx &&
                        y + scrollY >= child.getTop() + ty && y + scrollY < child.getBottom() + ty &&
                        canScroll(child, true, dx, x + scrollX - child.getLeft() - tx, y + scrollY - child.getTop() - ty)) {
                    return true;
                }
            }
        }
        // Recursive calls pass checkV as true so descendants test themselves. dx is negated, so a
        // positive dx asks whether the view can scroll toward its top.
        return checkV && v.canScrollVertically(-dx);
    }
}
