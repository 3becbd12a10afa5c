/*
 * Binds the item_list_video layout, whose root is a CardExposureVerticalLayout that also serves as
 * the cardExposureLayout field, and which requires one child, margin_top. inflate builds the tree
 * and passes the root to bind. bind casts the root, looks up the child, and either builds the
 * binding or throws, naming the missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

public final class ItemListVideoBinding implements ViewBinding {
	@NonNull
	private final CardExposureVerticalLayout rootView;

	@NonNull
	public final CardExposureVerticalLayout cardExposureLayout;

	@NonNull
	public final View marginTop;

	private ItemListVideoBinding(@NonNull CardExposureVerticalLayout rootView,
			@NonNull CardExposureVerticalLayout cardExposureLayout, @NonNull View marginTop) {
		this.rootView = rootView;
		this.cardExposureLayout = cardExposureLayout;
		this.marginTop = marginTop;
	}

	@Override
	@NonNull
	public CardExposureVerticalLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemListVideoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemListVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params only; attaching, if asked for, is done by addView,
		// which then needs a non-null parent.
		View root = inflater.inflate(R.layout.item_list_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemListVideoBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id kept for the error message.
		int id;
		missingId: {
			// findChildViewById searches below the root and does not match the root itself, so the
			// root's own field comes from a cast. A root of any other class fails here, before the
			// margin_top check.
			CardExposureVerticalLayout cardExposureLayout = (CardExposureVerticalLayout) rootView;

			id = R.id.margin_top;
			View marginTop = ViewBindings.findChildViewById(rootView, id);
			if (marginTop == null) {
				break missingId;
			}

			// rootView and cardExposureLayout are the same object, passed twice so that getRoot
			// and the public field both reach it.
			return new ItemListVideoBinding((CardExposureVerticalLayout) rootView, cardExposureLayout,
					marginTop);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
