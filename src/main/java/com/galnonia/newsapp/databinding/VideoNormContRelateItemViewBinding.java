/*
 * Binds one related-content item under a LinearLayout root: two image views, two text views and a
 * WaterMarkSmallView, each found by id, plus the root exposed as contLayout. bind checks the ids
 * in a fixed order and throws with the first missing one's resource name; otherwise the private
 * constructor stores the views in final fields. Both inflate overloads only create the hierarchy
 * and pass the root to bind.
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
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkSmallView;

public final class VideoNormContRelateItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contAdMark;

  @NonNull
  public final ImageView contImg;

  /**
   * Not a looked-up child: bind assigns the root to it, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout contLayout;

  @NonNull
  public final TextView contTitle;

  @NonNull
  public final TextView rivPubTime;

  @NonNull
  public final WaterMarkSmallView rivWatermark;

  private VideoNormContRelateItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contAdMark, @NonNull ImageView contImg,
      @NonNull LinearLayout contLayout, @NonNull TextView contTitle,
      @NonNull TextView rivPubTime, @NonNull WaterMarkSmallView rivWatermark) {
    this.rootView = rootView;
    this.contAdMark = contAdMark;
    this.contImg = contImg;
    this.contLayout = contLayout;
    this.contTitle = contTitle;
    this.rivPubTime = rivPubTime;
    this.rivWatermark = rivWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNormContRelateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNormContRelateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below honours attachToParent and
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.z8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNormContRelateItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Order is A2, B2, E2, Pe, Qe, and id is set before each search. If both Pe and Qe are absent,
    // only Pe is reported.
    missingId: {
      id = R.id.A2;
      ImageView contAdMark = ViewBindings.findChildViewById(rootView, id);
      if (contAdMark == null) {
        break missingId;
      }

      id = R.id.B2;
      ImageView contImg = ViewBindings.findChildViewById(rootView, id);
      if (contImg == null) {
        break missingId;
      }

      // Placed between the B2 and E2 lookups; a non-LinearLayout root throws ClassCastException
      // here, and E2, Pe and Qe are then never checked.
      LinearLayout contLayout = (LinearLayout) rootView;

      id = R.id.E2;
      TextView contTitle = ViewBindings.findChildViewById(rootView, id);
      if (contTitle == null) {
        break missingId;
      }

      id = R.id.Pe;
      TextView rivPubTime = ViewBindings.findChildViewById(rootView, id);
      if (rivPubTime == null) {
        break missingId;
      }

      id = R.id.Qe;
      // A view with this id of another class throws ClassCastException on assignment rather than
      // leaving the block through the break.
      WaterMarkSmallView rivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (rivWatermark == null) {
        break missingId;
      }

      return new VideoNormContRelateItemViewBinding((LinearLayout) rootView, contAdMark, contImg,
          contLayout, contTitle, rivPubTime, rivWatermark);
    }
    // Example: with A2, B2 and E2 found but Pe missing, id equals R.id.Pe here, and its resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
