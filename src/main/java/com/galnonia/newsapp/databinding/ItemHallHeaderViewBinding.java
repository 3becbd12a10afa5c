/*
 * Binds a header layout with a LinearLayout root and ten required descendant views, among them a
 * LiveSubscribeView and two AppCompatTextViews. The inflate overloads create the tree from
 * R.layout.j4, optionally attach it to a parent, and pass it to bind. bind checks the ten IDs in a
 * fixed order. It returns a fully populated binding, or it throws a NullPointerException that
 * names the first ID missing.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.LiveSubscribeView;

public final class ItemHallHeaderViewBinding implements ViewBinding {
    /**
     * Root of the tree, exposed through getRoot; bind casts the view it is given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only custom widget here; bind requires the view at R.id.w9 to be a LiveSubscribeView.
     */
    @NonNull
    public final LiveSubscribeView liveSubscribe;

    @NonNull
    public final LinearLayout llSubscribe;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEditData;

    @NonNull
    public final AppCompatTextView tvNode;

    @NonNull
    public final TextView tvSourceAuthor;

    @NonNull
    public final TextView tvSubscribeTime;

    @NonNull
    public final TextView tvSubscribeTitle;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vNodeLine;

    /**
     * Private constructor; every argument has already passed the null checks in bind.
     */
    private ItemHallHeaderViewBinding(@NonNull LinearLayout rootView,
            @NonNull LiveSubscribeView liveSubscribe, @NonNull LinearLayout llSubscribe,
            @NonNull TextView tvDesc, @NonNull TextView tvEditData,
            @NonNull AppCompatTextView tvNode, @NonNull TextView tvSourceAuthor,
            @NonNull TextView tvSubscribeTime, @NonNull TextView tvSubscribeTitle,
            @NonNull AppCompatTextView tvTime, @NonNull TextView tvTitle, @NonNull View vNodeLine) {
        this.rootView = rootView;
        this.liveSubscribe = liveSubscribe;
        this.llSubscribe = llSubscribe;
        this.tvDesc = tvDesc;
        this.tvEditData = tvEditData;
        this.tvNode = tvNode;
        this.tvSourceAuthor = tvSourceAuthor;
        this.tvSubscribeTime = tvSubscribeTime;
        this.tvSubscribeTitle = tvSubscribeTitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vNodeLine = vNodeLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHallHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHallHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent, the root's layout params are resolved against it, but attaching happens
        // only in the branch below; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.j4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHallHeaderViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before the lookup, so the shared exception path after the block can
        // name whichever view was null.
        missingId: {
            id = R.id.w9;
            LiveSubscribeView liveSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (liveSubscribe == null) {
                break missingId;
            }

            id = R.id.R9;
            LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (llSubscribe == null) {
                break missingId;
            }

            id = R.id.Gi;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.Ii;
            TextView tvEditData = ViewBindings.findChildViewById(rootView, id);
            if (tvEditData == null) {
                break missingId;
            }

            // The cast to the variable's declared type happens at this assignment, so a view of
            // another class under this ID throws ClassCastException instead of returning null.
            id = R.id.aj;
            AppCompatTextView tvNode = ViewBindings.findChildViewById(rootView, id);
            if (tvNode == null) {
                break missingId;
            }

            id = R.id.xj;
            TextView tvSourceAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvSourceAuthor == null) {
                break missingId;
            }

            id = R.id.Kj;
            TextView tvSubscribeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeTime == null) {
                break missingId;
            }

            id = R.id.Lj;
            TextView tvSubscribeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeTitle == null) {
                break missingId;
            }

            // R.id.Oj is also used by another item layout; the lookup only searches inside
            // rootView, so the same ID in another layout does not clash.
            id = R.id.Oj;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.Pj;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.Ik;
            View vNodeLine = ViewBindings.findChildViewById(rootView, id);
            if (vNodeLine == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all ten lookups have succeeded.
            return new ItemHallHeaderViewBinding((LinearLayout) rootView, liveSubscribe, llSubscribe,
                    tvDesc, tvEditData, tvNode, tvSourceAuthor, tvSubscribeTime, tvSubscribeTitle,
                    tvTime, tvTitle, vNodeLine);
        }
        // id holds the ID that failed; getResourceName turns it into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
