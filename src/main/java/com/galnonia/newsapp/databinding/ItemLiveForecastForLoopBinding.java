/*
 * Binds the item_live_forecast_for_loop layout, whose FrameLayout root doubles as the cardLayout
 * field and contains three required TextViews: date, time and title. The inflate overloads create
 * the tree and pass the root to bind. bind casts the root first, then looks up the children in
 * order, and either builds the binding or throws, naming the first absent id.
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

import com.galnonia.newsapp.R;

public final class ItemLiveForecastForLoopBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout cardLayout;

	@NonNull
	public final TextView date;

	@NonNull
	public final TextView time;

	@NonNull
	public final TextView title;

	private ItemLiveForecastForLoopBinding(@NonNull FrameLayout rootView,
			@NonNull FrameLayout cardLayout, @NonNull TextView date, @NonNull TextView time,
			@NonNull TextView title) {
		this.rootView = rootView;
		this.cardLayout = cardLayout;
		this.date = date;
		this.time = time;
		this.title = title;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemLiveForecastForLoopBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemLiveForecastForLoopBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only shapes the root's layout params here; the optional attach happens
		// through a single addView, which requires a non-null parent.
		View root = inflater.inflate(R.layout.item_live_forecast_for_loop, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemLiveForecastForLoopBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id kept for the error message.
		int id;
		missingId: {
			// findChildViewById does not return the root itself, so the root is taken by a direct
			// cast. A root that is not a FrameLayout fails here, before any child is checked.
			FrameLayout cardLayout = (FrameLayout) rootView;

			id = R.id.date;
			// If date is found but time is missing, id equals R.id.time when the block exits, so
			// time is the name in the error.
			TextView date = ViewBindings.findChildViewById(rootView, id);
			if (date == null) {
				break missingId;
			}

			id = R.id.time;
			TextView time = ViewBindings.findChildViewById(rootView, id);
			if (time == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// rootView and cardLayout refer to the same FrameLayout.
			return new ItemLiveForecastForLoopBinding((FrameLayout) rootView, cardLayout, date, time,
					title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
