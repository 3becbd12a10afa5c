/*
 * Holds typed references to the five required views of an item layout whose root is a FrameLayout.
 * The inflate overloads build the tree from R.layout.i4 and delegate to bind. bind looks up each
 * view by ID and either returns a new binding with all of them or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemGuanzhuEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout emptyClick;

    @NonNull
    public final ImageView emptyImg;

    @NonNull
    public final TextView emptyMsg;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView login;

    /**
     * Private; only bind calls it, after every lookup has returned non-null.
     */
    private ItemGuanzhuEmptyBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout emptyClick, @NonNull ImageView emptyImg,
            @NonNull TextView emptyMsg, @NonNull TextView emptyTitle, @NonNull TextView login) {
        this.rootView = rootView;
        this.emptyClick = emptyClick;
        this.emptyImg = emptyImg;
        this.emptyMsg = emptyMsg;
        this.emptyTitle = emptyTitle;
        this.login = login;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuanzhuEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuanzhuEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when it is given, while attaching stays a separate step;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.i4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuanzhuEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order s3, t3, u3, v3, Z9; if, for example, both u3 and Z9 are absent,
        // the message names u3, because the block exits on the first failure.
        missingId: {
            id = R.id.s3;
            LinearLayout emptyClick = ViewBindings.findChildViewById(rootView, id);
            if (emptyClick == null) {
                break missingId;
            }

            id = R.id.t3;
            ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg == null) {
                break missingId;
            }

            id = R.id.u3;
            TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (emptyMsg == null) {
                break missingId;
            }

            id = R.id.v3;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.Z9;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            // The FrameLayout cast is checked only after all five views were found.
            return new ItemGuanzhuEmptyBinding((FrameLayout) rootView, emptyClick, emptyImg,
                    emptyMsg, emptyTitle, login);
        }
        // Reached only through a break, so id is the ID of the view that was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
