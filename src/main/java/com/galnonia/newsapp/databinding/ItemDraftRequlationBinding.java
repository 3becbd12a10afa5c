/*
 * Gives typed access to the views of one list item so callers avoid repeated lookups. Both inflate
 * overloads build the view tree from R.layout.h4 and pass it to bind. bind resolves six required
 * children by ID and wraps them, with the FrameLayout root, in a new instance whose fields are
 * final. If a child is missing, bind throws a NullPointerException naming that ID, so a binding is
 * only returned with every view present.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.layout.ShapeConstraintLayout;
import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;

public final class ItemDraftRequlationBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts the view it receives, so that view must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeConstraintLayout container;

    @NonNull
    public final View dividingLine;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ShapeTextView tvParticipate;

    @NonNull
    public final ShapeTextView tvSeeDetails;

    @NonNull
    public final ShapeTextView tvTime;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemDraftRequlationBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeConstraintLayout container, @NonNull View dividingLine,
            @NonNull TextView tvName, @NonNull ShapeTextView tvParticipate,
            @NonNull ShapeTextView tvSeeDetails, @NonNull ShapeTextView tvTime) {
        this.rootView = rootView;
        this.container = container;
        this.dividingLine = dividingLine;
        this.tvName = tvName;
        this.tvParticipate = tvParticipate;
        this.tvSeeDetails = tvSeeDetails;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDraftRequlationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so nothing is attached and there is no parent to generate
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDraftRequlationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent generate the root's layout params without
        // attaching it; the attach is done by hand below, so attachToParent true needs a non-null
        // parent or addView throws.
        View root = inflater.inflate(R.layout.h4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDraftRequlationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id holding exactly the missing
        // ID; only the first absent view in this order is reported.
        missingId: {
            id = R.id.F2;
            ShapeConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.l3;
            View dividingLine = ViewBindings.findChildViewById(rootView, id);
            if (dividingLine == null) {
                break missingId;
            }

            id = R.id.Yi;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.cj;
            ShapeTextView tvParticipate = ViewBindings.findChildViewById(rootView, id);
            if (tvParticipate == null) {
                break missingId;
            }

            id = R.id.sj;
            ShapeTextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeDetails == null) {
                break missingId;
            }

            id = R.id.Oj;
            ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast runs only after all six children were found, and throws ClassCastException
            // if the root is not a FrameLayout.
            return new ItemDraftRequlationBinding((FrameLayout) rootView, container, dividingLine,
                    tvName, tvParticipate, tvSeeDetails, tvTime);
        }
        // id is always assigned here, because every break follows an assignment; the numeric ID is
        // turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
