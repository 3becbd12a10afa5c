/*
 * Binds the inflated time line layout to typed fields for a dashed line and a solid line inside a
 * frame. inflate builds the layout and passes its root to bind. bind looks up both lines by ID,
 * returns the holder when both exist, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.DashedLine;

public final class LiveTimeLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be the custom DashedLine type in the layout; a different view under line_dash fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final DashedLine lineDash;

  @NonNull
  public final View lineSolid;

  private LiveTimeLineBinding(@NonNull FrameLayout rootView, @NonNull DashedLine lineDash,
      @NonNull View lineSolid) {
    this.rootView = rootView;
    this.lineDash = lineDash;
    this.lineSolid = lineSolid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.live_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTimeLineBinding bind(@NonNull View rootView) {
    int id;
    // If line_dash is missing, the break leaves id at line_dash and line_solid is never looked up,
    // so only the first missing ID is reported.
    missingId: {
      id = R.id.line_dash;
      DashedLine lineDash = ViewBindings.findChildViewById(rootView, id);
      if (lineDash == null) {
        break missingId;
      }

      id = R.id.line_solid;
      View lineSolid = ViewBindings.findChildViewById(rootView, id);
      if (lineSolid == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LiveTimeLineBinding((FrameLayout) rootView, lineDash, lineSolid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
