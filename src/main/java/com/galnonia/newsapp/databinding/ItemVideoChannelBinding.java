/*
 * Binds a layout whose CardView root holds an ImageView, a PaperVideoViewCardChannel and a
 * WaterMarkBigView, and all three are required. inflate creates the layout and hands the root to
 * bind, which looks them up in that order. The binding is built only if all three are found;
 * otherwise bind throws with the first missing ID.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewCardChannel;
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkBigView;

public final class ItemVideoChannelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView adMark;

  @NonNull
  public final PaperVideoViewCardChannel ivcPpVideoView;

  @NonNull
  public final WaterMarkBigView ivcWatermark;

  private ItemVideoChannelBinding(@NonNull CardView rootView, @NonNull ImageView adMark,
      @NonNull PaperVideoViewCardChannel ivcPpVideoView,
      @NonNull WaterMarkBigView ivcWatermark) {
    this.rootView = rootView;
    this.adMark = adMark;
    this.ivcPpVideoView = ivcPpVideoView;
    this.ivcWatermark = ivcWatermark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false, and parent only supplies layout
    // params here. parent must be non-null for addView when attachToParent is true.
    View root = inflater.inflate(R.layout.Q5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing ID out. With adMark and
    // ivcPpVideoView found but no R.id.e8 child, the message names R.id.e8.
    missingId: {
      id = R.id.m;
      ImageView adMark = ViewBindings.findChildViewById(rootView, id);
      if (adMark == null) {
        break missingId;
      }

      id = R.id.d8;
      PaperVideoViewCardChannel ivcPpVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ivcPpVideoView == null) {
        break missingId;
      }

      id = R.id.e8;
      WaterMarkBigView ivcWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivcWatermark == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ItemVideoChannelBinding((CardView) rootView, adMark, ivcPpVideoView, ivcWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
