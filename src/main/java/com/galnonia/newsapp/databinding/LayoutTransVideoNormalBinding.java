/*
 * Binds the R.layout.transVideoNormal layout: a ConstraintLayout root holding a Guideline, two
 * ImageViews, a FrameLayout and a PaperVideoViewCardChannel. The inflate overloads create the tree
 * and delegate to bind. bind looks up the five children in a fixed order and either builds the
 * instance from all of them or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewCardChannel;

public final class LayoutTransVideoNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other children, so removing the guideline element from the layout makes bind
   * fail.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final FrameLayout layoutImageTop;

  /**
   * The lookup result is assigned to this type, so bind throws ClassCastException if the view with
   * id videoTemp belongs to another class.
   */
  @NonNull
  public final PaperVideoViewCardChannel videoTemp;

  private LayoutTransVideoNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView imageBottom, @NonNull ImageView imageTop,
      @NonNull FrameLayout layoutImageTop, @NonNull PaperVideoViewCardChannel videoTemp) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.layoutImageTop = layoutImageTop;
    this.videoTemp = videoTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and addView runs only on request, so the returned binding
    // wraps the inflated root. A null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.transVideoNormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransVideoNormalBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If imageTop and videoTemp are both absent, the message names
    // imageTop, since it is checked third and videoTemp last.
    int id;
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imageBottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.layoutImageTop;
      FrameLayout layoutImageTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageTop == null) {
        break missingId;
      }

      id = R.id.videoTemp;
      PaperVideoViewCardChannel videoTemp = ViewBindings.findChildViewById(rootView, id);
      if (videoTemp == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type surfaces as
      // ClassCastException only when all five ids resolve.
      return new LayoutTransVideoNormalBinding((ConstraintLayout) rootView, guideLine, imageBottom,
          imageTop, layoutImageTop, videoTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
