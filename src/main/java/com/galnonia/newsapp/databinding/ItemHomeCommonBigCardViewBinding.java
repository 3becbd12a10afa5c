/*
 * Binds a large news card whose ConstraintLayout root contains an ad mark, an image, a scaled
 * title, a watermark view and a nested info section. inflate builds the tree from R.layout.m4 and
 * passes it to bind. bind looks up each required view and wraps the nested section in its own
 * ItemCardInfoBigBinding. It returns the combined binding, or it throws a NullPointerException
 * naming the first missing ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkBigView;
import com.galnonia.newsapp.widget.text.NormalBigCardTitleScaleTextView;

public final class ItemHomeCommonBigCardViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bigCardAdMark;

    @NonNull
    public final ImageView bigCardImage;

    /**
     * The root itself under a second name, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout bigCardLayout;

    @NonNull
    public final NormalBigCardTitleScaleTextView bigCardTitle;

    @NonNull
    public final WaterMarkBigView bigCardWaterMark;

    /**
     * A nested binding rather than a view; its root is the view found at R.id.f7.
     */
    @NonNull
    public final ItemCardInfoBigBinding itemCardInfoBig;

    private ItemHomeCommonBigCardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bigCardAdMark, @NonNull ImageView bigCardImage,
            @NonNull ConstraintLayout bigCardLayout,
            @NonNull NormalBigCardTitleScaleTextView bigCardTitle,
            @NonNull WaterMarkBigView bigCardWaterMark,
            @NonNull ItemCardInfoBigBinding itemCardInfoBig) {
        this.rootView = rootView;
        this.bigCardAdMark = bigCardAdMark;
        this.bigCardImage = bigCardImage;
        this.bigCardLayout = bigCardLayout;
        this.bigCardTitle = bigCardTitle;
        this.bigCardWaterMark = bigCardWaterMark;
        this.itemCardInfoBig = itemCardInfoBig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeCommonBigCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeCommonBigCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent resolve layout params without attaching;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.m4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeCommonBigCardViewBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so the exception after the block reports the ID whose
        // lookup came back null.
        missingId: {
            id = R.id.h0;
            ImageView bigCardAdMark = ViewBindings.findChildViewById(rootView, id);
            if (bigCardAdMark == null) {
                break missingId;
            }

            id = R.id.j0;
            ImageView bigCardImage = ViewBindings.findChildViewById(rootView, id);
            if (bigCardImage == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException after h0 and j0 were found but before r0 is checked.
            ConstraintLayout bigCardLayout = (ConstraintLayout) rootView;

            id = R.id.r0;
            NormalBigCardTitleScaleTextView bigCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (bigCardTitle == null) {
                break missingId;
            }

            id = R.id.s0;
            WaterMarkBigView bigCardWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (bigCardWaterMark == null) {
                break missingId;
            }

            // Found as a plain View, because it is handed to the nested binding instead of being
            // stored directly.
            id = R.id.f7;
            View itemCardInfoBig = ViewBindings.findChildViewById(rootView, id);
            if (itemCardInfoBig == null) {
                break missingId;
            }
            // The nested section is bound only after its container was found, so the null check
            // above covers f7 before ItemCardInfoBigBinding.bind runs.
            ItemCardInfoBigBinding binding_itemCardInfoBig = ItemCardInfoBigBinding.bind(itemCardInfoBig);

            // The root is cast again here and also passed as bigCardLayout, so both refer to one
            // view.
            return new ItemHomeCommonBigCardViewBinding((ConstraintLayout) rootView, bigCardAdMark,
                    bigCardImage, bigCardLayout, bigCardTitle, bigCardWaterMark,
                    binding_itemCardInfoBig);
        }
        // Reached only through a break, so id is the first ID in lookup order that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
