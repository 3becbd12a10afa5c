// Stand-in for Fragmentation's swipe-back module (me.yokeyword:fragmentationx-swipeback), which the registry doesn't serve.
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SwipeBackLayout;

/** A SupportActivity that closes when its page is swiped to the right (while no fragment is stacked on its root). */
public class SwipeBackActivity extends SupportActivity {
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) swipeBackLayout = new SwipeBackLayout(this);
        return swipeBackLayout;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getSwipeBackLayout().getParent() == null) getSwipeBackLayout().attachToActivity(this);
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel level) {
        getSwipeBackLayout().setEdgeLevel(level);
    }

    /** Whether the activity's own swipe comes first: true while no fragment is stacked on the root one. */
    public boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }
}
