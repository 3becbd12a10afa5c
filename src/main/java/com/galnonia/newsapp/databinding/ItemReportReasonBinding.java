/*
 * Binds one inflated item_report_reason row: a RelativeLayout root with a selection ImageView and
 * a title TextView. bind reuses the root as itemLayout, looks up the two children, and throws
 * naming the first missing id; both inflate overloads go through it.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemReportReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of finding a
   * child.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView itemTitle;

  private ItemReportReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView itemSelect,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemSelect = itemSelect;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does the attaching and throws a
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its id below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException first.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The first two arguments are the same view, the root.
      return new ItemReportReasonBinding((RelativeLayout) rootView, itemLayout, itemSelect,
          itemTitle);
    }
    // If item_select is missing, for example, id still equals R.id.item_select here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
