/*
 * Binds the six required children of the item_live_date layout, which has a LinearLayout root,
 * including a custom Line view and an androidx Space. The inflate overloads create the tree and
 * delegate to bind. bind fetches each child by id in declaration order, keeping the current id so
 * that a miss can be reported by name. Construction happens only when all six are present, and the
 * private constructor just stores them.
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
import com.galnonia.newsapp.widget.Line;

public final class ItemLiveDateBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView hallDate;

	@NonNull
	public final LinearLayout layoutHallDate;

	@NonNull
	public final Line lhLine;

	@NonNull
	public final LinearLayout lhTimeLineLayout;

	@NonNull
	public final View lhTimePoint;

	@NonNull
	public final Space topMargin;

	private ItemLiveDateBinding(@NonNull LinearLayout rootView, @NonNull TextView hallDate,
			@NonNull LinearLayout layoutHallDate, @NonNull Line lhLine,
			@NonNull LinearLayout lhTimeLineLayout, @NonNull View lhTimePoint, @NonNull Space topMargin) {
		this.rootView = rootView;
		this.hallDate = hallDate;
		this.layoutHallDate = layoutHallDate;
		this.lhLine = lhLine;
		this.lhTimeLineLayout = lhTimeLineLayout;
		this.lhTimePoint = lhTimePoint;
		this.topMargin = topMargin;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemLiveDateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemLiveDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent lends layout params without attaching; the optional attach follows as one
		// addView on the parent, which must then be non-null.
		View root = inflater.inflate(R.layout.item_live_date, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemLiveDateBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id kept for the error message.
		int id;
		missingId: {
			id = R.id.hall_date;
			// Six lookups run in sequence. If, say, hall_date and layout_hall_date are found but
			// lh_line is absent, the block is left with id equal to R.id.lh_line, and that is the
			// name reported.
			TextView hallDate = ViewBindings.findChildViewById(rootView, id);
			if (hallDate == null) {
				break missingId;
			}

			id = R.id.layout_hall_date;
			LinearLayout layoutHallDate = ViewBindings.findChildViewById(rootView, id);
			if (layoutHallDate == null) {
				break missingId;
			}

			id = R.id.lh_line;
			// The expected type is inferred from this assignment, so a view under lh_line that is
			// not a Line fails here with a ClassCastException.
			Line lhLine = ViewBindings.findChildViewById(rootView, id);
			if (lhLine == null) {
				break missingId;
			}

			id = R.id.lh_time_line_layout;
			LinearLayout lhTimeLineLayout = ViewBindings.findChildViewById(rootView, id);
			if (lhTimeLineLayout == null) {
				break missingId;
			}

			id = R.id.lh_time_point;
			View lhTimePoint = ViewBindings.findChildViewById(rootView, id);
			if (lhTimePoint == null) {
				break missingId;
			}

			id = R.id.top_margin;
			// The Space is the androidx.legacy widget, so a view under top_margin of another Space
			// class fails the cast at this point.
			Space topMargin = ViewBindings.findChildViewById(rootView, id);
			if (topMargin == null) {
				break missingId;
			}

			// The root is cast to LinearLayout only now, after all six children are found.
			return new ItemLiveDateBinding((LinearLayout) rootView, hallDate, layoutHallDate, lhLine,
					lhTimeLineLayout, lhTimePoint, topMargin);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
