/*
 * Binds a small item whose FrameLayout root holds an ImageView and a ShapeTextView. inflate
 * creates the tree from R.layout.k4 and passes it to bind. bind finds both views by ID and either
 * builds the binding or throws a NullPointerException naming the missing ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;

public final class ItemHideNodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ShapeTextView name;

    private ItemHideNodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
            @NonNull ShapeTextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHideNodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHideNodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; a true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.k4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHideNodeBinding bind(@NonNull View rootView) {
        int id;
        // G5 is checked before wb, so if both are missing the message names G5.
        missingId: {
            id = R.id.G5;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.wb;
            ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new ItemHideNodeBinding((FrameLayout) rootView, icon, name);
        }
        // Reached only by a break, so id is the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
