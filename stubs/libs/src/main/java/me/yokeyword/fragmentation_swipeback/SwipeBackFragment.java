// Stand-in for Fragmentation's swipe-back module (me.yokeyword:fragmentationx-swipeback), which the registry doesn't serve.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

/** A SupportFragment that pops when its view is swiped to the right (if it was started over another one). */
public class SwipeBackFragment extends SupportFragment {
    private SwipeBackLayout swipeBackLayout;

    /** Wraps the fragment's view in a SwipeBackLayout; onCreateView returns what this returns. */
    public View attachToSwipeBack(View view) {
        swipeBackLayout = new SwipeBackLayout(view.getContext());
        swipeBackLayout.attachToFragment(this, view);
        swipeBackLayout.setEnableGesture(isSwipeBackEnabled() && getParentFragment() == null);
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
