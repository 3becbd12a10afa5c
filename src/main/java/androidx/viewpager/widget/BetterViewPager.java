/*
 * Horizontal pager whose test for a scrollable view under the touch point respects each child's
 * translation. canScroll visits children from front to back and hit-tests the touch point against
 * each child's translated bounds. It recurses into a hit child with local coordinates. A view
 * counts as scrollable when a hit descendant, or the view itself when checkV is set, can scroll
 * horizontally against dx.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BetterViewPager extends HackyViewPager {

    public BetterViewPager(@NonNull Context context) {
        super(context);
    }

    public BetterViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(@NonNull View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            // Starting from the last child checks the topmost drawn child first among overlapping
            // children.
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                int tx = (int) child.getTranslationX();
                int ty = (int) child.getTranslationY();
                // The translation offsets are added to both bounds and subtracted from the local
                // coordinates, so a child moved by an animation is hit-tested where it is drawn.
                if (x + scrollX >= child.getLeft() + tx && x + scrollX < child.getRight() + tx &&
                        y + scrollY >= child.getTop() + ty && y + scrollY < child.getBottom() + ty &&
                        canScroll(child, true, dx, x + scrollX - child.getLeft() - tx, y + scrollY - child.getTop() - ty)) {
                    return true;
                }
            }
        }
        // A positive dx asks whether the view can scroll toward its left edge, because the sign is
        // negated.
        return checkV && v.canScrollHorizontally(-dx);
    }
}
