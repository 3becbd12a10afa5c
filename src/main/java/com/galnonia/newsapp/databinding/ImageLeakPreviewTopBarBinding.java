/*
 * Binds layout R.layout.l2, a LinearLayout top bar, to the final fields of one holder; the bar
 * holds an ImageView with ID R.id.Bh and two TextViews with IDs R.id.Mh and R.id.Nh. Inflation is
 * routed through bind, which checks the three children in that order and throws naming the first
 * one it cannot find. topBarContainer is the root itself rather than a looked-up child.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ImageLeakPreviewTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout topBarContainer;

  @NonNull
  public final TextView topCount;

  @NonNull
  public final TextView topDelete;

  private ImageLeakPreviewTopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView topBack,
      @NonNull LinearLayout topBarContainer, @NonNull TextView topCount,
      @NonNull TextView topDelete) {
    this.rootView = rootView;
    this.topBack = topBack;
    this.topBarContainer = topBarContainer;
    this.topCount = topCount;
    this.topDelete = topDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLeakPreviewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLeakPreviewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params; the addView below therefore needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.l2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLeakPreviewTopBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.Bh;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // Taken from the root without a search, so it cannot fail; if R.id.Bh is found but R.id.Mh
      // is missing, id is left at R.id.Mh for the report.
      LinearLayout topBarContainer = (LinearLayout) rootView;

      id = R.id.Mh;
      TextView topCount = ViewBindings.findChildViewById(rootView, id);
      if (topCount == null) {
        break missingId;
      }

      id = R.id.Nh;
      TextView topDelete = ViewBindings.findChildViewById(rootView, id);
      if (topDelete == null) {
        break missingId;
      }

      return new ImageLeakPreviewTopBarBinding((LinearLayout) rootView, topBack, topBarContainer,
          topCount, topDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
