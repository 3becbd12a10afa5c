/*
 * Binds the swipe-back layout, whose root is a SwipeLayout: inflate builds the views from the
 * layout resource and passes the root to bind, which casts it and stores that one view as both the
 * root and swipeContainer, so page content can be placed inside the swipeable container.
 */
package cn.bratetia.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bratetia.android.activity.swipe.SwipeLayout;
import cn.bratetia.android.base.R;

public final class SwipebackLayoutBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final SwipeLayout swipeContainer;

    private SwipebackLayoutBinding(@NonNull SwipeLayout rootView,
            @NonNull SwipeLayout swipeContainer) {
        this.rootView = rootView;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipebackLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casting fails with ClassCastException if the inflated root is any other view type.
        SwipeLayout containers = (SwipeLayout) rootView;
        return new SwipebackLayoutBinding(containers, containers);
    }

    @NonNull
    public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params
        // before addView runs.
        View root = inflater.inflate(R.layout.swipebackLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
