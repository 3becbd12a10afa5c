/*
 * Binds the eight required children of the item_live_forecast layout, five TextViews and two
 * LinearLayouts beneath a LinearLayout root, into final public fields. inflate makes the tree and
 * delegates to bind. bind resolves the ids one by one in alphabetical field order, and it returns
 * a binding only when every lookup succeeds. At the first miss it leaves the labelled block and
 * throws a NullPointerException carrying that view's resource name, so the layout must keep all
 * eight ids, including both ilf_bt_subscribe and ilf_bt_subscribed.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemLiveForecastBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView ilfBtShare;

	@NonNull
	public final TextView ilfBtSubscribe;

	@NonNull
	public final TextView ilfBtSubscribed;

	@NonNull
	public final LinearLayout ilfLayoutDescShrink;

	@NonNull
	public final LinearLayout ilfLayoutSubscribed;

	@NonNull
	public final TextView ilfTimeForecast;

	@NonNull
	public final TextView ilfTvDesc;

	@NonNull
	public final TextView ilfTvTitle;

	private ItemLiveForecastBinding(@NonNull LinearLayout rootView, @NonNull TextView ilfBtShare,
			@NonNull TextView ilfBtSubscribe, @NonNull TextView ilfBtSubscribed,
			@NonNull LinearLayout ilfLayoutDescShrink, @NonNull LinearLayout ilfLayoutSubscribed,
			@NonNull TextView ilfTimeForecast, @NonNull TextView ilfTvDesc, @NonNull TextView ilfTvTitle) {
		this.rootView = rootView;
		this.ilfBtShare = ilfBtShare;
		this.ilfBtSubscribe = ilfBtSubscribe;
		this.ilfBtSubscribed = ilfBtSubscribed;
		this.ilfLayoutDescShrink = ilfLayoutDescShrink;
		this.ilfLayoutSubscribed = ilfLayoutSubscribed;
		this.ilfTimeForecast = ilfTimeForecast;
		this.ilfTvDesc = ilfTvDesc;
		this.ilfTvTitle = ilfTvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemLiveForecastBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemLiveForecastBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent without attaching gives the root params suited to that
		// parent. The root is then attached once, by hand, when requested.
		View root = inflater.inflate(R.layout.item_live_forecast, parent, false);
		// When this branch runs, parent must not be null.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemLiveForecastBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id kept for the error message.
		int id;
		missingId: {
			id = R.id.ilf_bt_share;
			// Each lookup overwrites id before searching, so at any break id names exactly the
			// child that was not found. For example, a layout lacking only ilf_tv_title passes
			// seven checks and reports ilf_tv_title.
			TextView ilfBtShare = ViewBindings.findChildViewById(rootView, id);
			if (ilfBtShare == null) {
				break missingId;
			}

			id = R.id.ilf_bt_subscribe;
			TextView ilfBtSubscribe = ViewBindings.findChildViewById(rootView, id);
			if (ilfBtSubscribe == null) {
				break missingId;
			}

			id = R.id.ilf_bt_subscribed;
			TextView ilfBtSubscribed = ViewBindings.findChildViewById(rootView, id);
			if (ilfBtSubscribed == null) {
				break missingId;
			}

			id = R.id.ilf_layout_desc_shrink;
			// Both LinearLayout lookups are typed by their variables, so a view of another class
			// under either id fails with a ClassCastException here.
			LinearLayout ilfLayoutDescShrink = ViewBindings.findChildViewById(rootView, id);
			if (ilfLayoutDescShrink == null) {
				break missingId;
			}

			id = R.id.ilf_layout_subscribed;
			LinearLayout ilfLayoutSubscribed = ViewBindings.findChildViewById(rootView, id);
			if (ilfLayoutSubscribed == null) {
				break missingId;
			}

			id = R.id.ilf_time_forecast;
			TextView ilfTimeForecast = ViewBindings.findChildViewById(rootView, id);
			if (ilfTimeForecast == null) {
				break missingId;
			}

			id = R.id.ilf_tv_desc;
			TextView ilfTvDesc = ViewBindings.findChildViewById(rootView, id);
			if (ilfTvDesc == null) {
				break missingId;
			}

			id = R.id.ilf_tv_title;
			TextView ilfTvTitle = ViewBindings.findChildViewById(rootView, id);
			if (ilfTvTitle == null) {
				break missingId;
			}

			// The root is cast only after all eight children have been found.
			return new ItemLiveForecastBinding((LinearLayout) rootView, ilfBtShare, ilfBtSubscribe,
					ilfBtSubscribed, ilfLayoutDescShrink, ilfLayoutSubscribed, ilfTimeForecast, ilfTvDesc,
					ilfTvTitle);
		}
		// The message joins the fixed prefix with the name from getResourceName, which throws for
		// an id unknown to these resources.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
