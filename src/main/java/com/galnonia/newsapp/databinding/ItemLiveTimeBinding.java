/*
 * Holds direct references to the seven required child views of the item_live_time layout plus its
 * LinearLayout root. The two inflate overloads load that layout and pass the result to bind, which
 * is also the entry point for an already-inflated view. bind checks every child in a fixed order
 * and either returns a fully populated holder or throws. Since the constructor is private and only
 * bind calls it, every instance has all fields non-null.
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

public final class ItemLiveTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomMargin;

  @NonNull
  public final LinearLayout lhContentLayout;

  @NonNull
  public final Line lhLine;

  @NonNull
  public final Line lhLine1;

  @NonNull
  public final LinearLayout lhTimeLineLayout;

  /**
   * Declared as a plain View, so bind accepts any view type carrying the lh_time_point ID.
   */
  @NonNull
  public final View lhTimePoint;

  @NonNull
  public final TextView lhTitle;

  private ItemLiveTimeBinding(@NonNull LinearLayout rootView, @NonNull Space bottomMargin,
      @NonNull LinearLayout lhContentLayout, @NonNull Line lhLine, @NonNull Line lhLine1,
      @NonNull LinearLayout lhTimeLineLayout, @NonNull View lhTimePoint,
      @NonNull TextView lhTitle) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.lhContentLayout = lhContentLayout;
    this.lhLine = lhLine;
    this.lhLine1 = lhLine1;
    this.lhTimeLineLayout = lhTimeLineLayout;
    this.lhTimePoint = lhTimePoint;
    this.lhTitle = lhTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Lookups run in field order; if both lh_line and lh_title are absent, the exception names
      // lh_line because the block exits at the first null.
      id = R.id.bottom_margin;
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.lh_content_layout;
      LinearLayout lhContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lhContentLayout == null) {
        break missingId;
      }

      id = R.id.lh_line;
      Line lhLine = ViewBindings.findChildViewById(rootView, id);
      if (lhLine == null) {
        break missingId;
      }

      id = R.id.lh_line1;
      Line lhLine1 = ViewBindings.findChildViewById(rootView, id);
      if (lhLine1 == null) {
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

      id = R.id.lh_title;
      TextView lhTitle = ViewBindings.findChildViewById(rootView, id);
      if (lhTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than the missing-view message.
      return new ItemLiveTimeBinding((LinearLayout) rootView, bottomMargin, lhContentLayout, lhLine,
          lhLine1, lhTimeLineLayout, lhTimePoint, lhTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
