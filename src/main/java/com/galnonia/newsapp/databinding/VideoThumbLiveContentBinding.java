/*
 * Inflates or wraps the video_thumb_live_content layout and holds typed references to its four
 * required children: a Space, a TextView, an ImageView and a WaterMarkBigView, all under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up every child by id and
 * either builds the holder or throws, naming the first id it could not find, so no holder is ever
 * built with a view missing. All references are final and are set once in the private constructor.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkBigView;

public final class VideoThumbLiveContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomMargin;

  @NonNull
  public final TextView tlcAnnotation;

  @NonNull
  public final ImageView vtvVideoThumb;

  @NonNull
  public final WaterMarkBigView vtvWatermark;

  private VideoThumbLiveContentBinding(@NonNull LinearLayout rootView,
      @NonNull Space bottomMargin, @NonNull TextView tlcAnnotation,
      @NonNull ImageView vtvVideoThumb, @NonNull WaterMarkBigView vtvWatermark) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.tlcAnnotation = tlcAnnotation;
    this.vtvVideoThumb = vtvVideoThumb;
    this.vtvWatermark = vtvWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match that parent, but the view is
    // never attached here; attachment happens only through addView below. With attachToParent
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_thumb_live_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbLiveContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_margin;
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.tlc_annotation;
      TextView tlcAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (tlcAnnotation == null) {
        break missingId;
      }

      id = R.id.vtv_video_thumb;
      ImageView vtvVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (vtvVideoThumb == null) {
        break missingId;
      }

      id = R.id.vtv_watermark;
      WaterMarkBigView vtvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (vtvWatermark == null) {
        break missingId;
      }

      return new VideoThumbLiveContentBinding((LinearLayout) rootView, bottomMargin,
          tlcAnnotation, vtvVideoThumb, vtvWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
