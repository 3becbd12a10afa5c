/*
 * Binds an ad card item whose FrameLayout root holds an AdvertiseCardView. inflate builds the tree
 * from R.layout.l4. bind exposes the root both through getRoot and as adCardLayout, and it finds
 * the card view by ID. If that view is missing, bind throws a NullPointerException naming the ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.advertise.view.AdvertiseCardView;

public final class ItemHomeCommmonAdCardViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, because bind casts the root itself rather than looking up a
     * child.
     */
    @NonNull
    public final FrameLayout adCardLayout;

    @NonNull
    public final AdvertiseCardView advertiseView;

    private ItemHomeCommmonAdCardViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adCardLayout, @NonNull AdvertiseCardView advertiseView) {
        this.rootView = rootView;
        this.adCardLayout = adCardLayout;
        this.advertiseView = advertiseView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeCommmonAdCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeCommmonAdCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies layout params; the attach is done separately and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.l4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeCommmonAdCardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException before
            // the missing-view check.
            FrameLayout adCardLayout = (FrameLayout) rootView;
            // advertiseView is the only required child; if it is absent, the exception names
            // R.id.v.
            id = R.id.v;
            AdvertiseCardView advertiseView = ViewBindings.findChildViewById(rootView, id);
            if (advertiseView == null) {
                break missingId;
            }

            // The root is passed twice: once as the root and once as adCardLayout.
            return new ItemHomeCommmonAdCardViewBinding((FrameLayout) rootView, adCardLayout,
                    advertiseView);
        }
        // id can only be R.id.v here, the single ID looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
