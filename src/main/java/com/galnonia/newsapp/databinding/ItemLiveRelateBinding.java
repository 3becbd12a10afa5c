/*
 * Binds the two required children of the item_live_relate layout, an androidx.legacy Space named
 * bottom_margin and a TextView named lh_link, under a LinearLayout root. inflate creates the tree
 * and calls bind. bind finds both children in order and returns the binding, or throws naming
 * whichever id was missing first.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemLiveRelateBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Space bottomMargin;

	@NonNull
	public final TextView lhLink;

	private ItemLiveRelateBinding(@NonNull LinearLayout rootView, @NonNull Space bottomMargin,
			@NonNull TextView lhLink) {
		this.rootView = rootView;
		this.bottomMargin = bottomMargin;
		this.lhLink = lhLink;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemLiveRelateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemLiveRelateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is given to the inflater for layout params only; attaching is a separate
		// addView, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_live_relate, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemLiveRelateBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id kept for the error message.
		int id;
		missingId: {
			id = R.id.bottom_margin;
			// A missing bottom_margin stops the lookups at once, so lh_link is never searched for
			// and bottom_margin is the id reported.
			Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
			if (bottomMargin == null) {
				break missingId;
			}

			id = R.id.lh_link;
			TextView lhLink = ViewBindings.findChildViewById(rootView, id);
			if (lhLink == null) {
				break missingId;
			}

			// The cast to LinearLayout runs only after both children are found, so a root of
			// another class surfaces here as a ClassCastException.
			return new ItemLiveRelateBinding((LinearLayout) rootView, bottomMargin, lhLink);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
