/*
 * Binds one inflated item_push_history row: a LinearLayout root holding a divider view and title,
 * summary and time TextViews. Both inflate overloads end in bind, which fetches the children in
 * order and reuses the root as pushItem. If a child is missing, bind throws and names the first
 * missing id, so a built binding has no null fields.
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

public final class ItemPushHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View oneLine;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout pushItem;

  @NonNull
  public final TextView pushSummary;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView pushTitle;

  private ItemPushHistoryBinding(@NonNull LinearLayout rootView, @NonNull View oneLine,
      @NonNull LinearLayout pushItem, @NonNull TextView pushSummary, @NonNull TextView pushTime,
      @NonNull TextView pushTitle) {
    this.rootView = rootView;
    this.oneLine = oneLine;
    this.pushItem = pushItem;
    this.pushSummary = pushSummary;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_push_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its id below.
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id for the message below.
    missingId: {
      id = R.id.one_line;
      View oneLine = ViewBindings.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      // The root itself serves as pushItem, so it is cast rather than looked up; this cast comes
      // after the one_line check, so a missing one_line is reported before a wrong root type.
      LinearLayout pushItem = (LinearLayout) rootView;

      id = R.id.push_summary;
      TextView pushSummary = ViewBindings.findChildViewById(rootView, id);
      if (pushSummary == null) {
        break missingId;
      }

      id = R.id.push_time;
      TextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      return new ItemPushHistoryBinding((LinearLayout) rootView, oneLine, pushItem, pushSummary,
          pushTime, pushTitle);
    }
    // A missing push_time, for example, leaves id at R.id.push_time, and that resource's name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
