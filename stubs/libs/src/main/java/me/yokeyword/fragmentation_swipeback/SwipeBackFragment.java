// Stand-in for Fragmentation's swipe-back module (me.yokeyword:fragmentationx-swipeback), which the registry doesn't serve.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * A SupportFragment that pops when its view is swiped to the right. Only a fragment started over another one can
 * be swiped away: its view is wrapped in a SwipeBackLayout. A root or nested fragment keeps its own view as the
 * fragment's view, and its SwipeBackLayout stays detached (it takes listeners but never swipes).
 */
public class SwipeBackFragment extends SupportFragment {
    private SwipeBackLayout swipeBackLayout;

    /** onCreateView returns what this returns: the view, or the SwipeBackLayout around it. */
    public View attachToSwipeBack(View view) {
        swipeBackLayout = new SwipeBackLayout(view.getContext());
        if (!isStacked() || getParentFragment() != null) {
            swipeBackLayout.setEnableGesture(false);
            return view;
        }
        swipeBackLayout.attachToFragment(this, view);
        swipeBackLayout.setEnableGesture(isSwipeBackEnabled());
        return swipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /** Whether this fragment can be swiped away; subclasses return false to keep it. */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    public void setSwipeBackEnable(boolean enable) {
        if (swipeBackLayout != null) swipeBackLayout.setEnableGesture(enable);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel level) {
        if (swipeBackLayout != null) swipeBackLayout.setEdgeLevel(level);
    }

    public void setParallaxOffset(float offset) {
        if (swipeBackLayout != null) swipeBackLayout.setParallaxOffset(offset);
    }
}
