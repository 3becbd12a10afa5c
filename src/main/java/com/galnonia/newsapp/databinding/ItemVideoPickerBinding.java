/*
 * Turns the item_video_picker layout into a holder of typed references to its image, shade,
 * selection label, selection container and duration label. Both inflate overloads read the layout
 * and pass the root to bind. bind resolves the five ids in order and throws a NullPointerException
 * naming the first one it cannot find. No view is looked up again later; callers reach the views
 * only through the public fields and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemVideoPickerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iipImage;

  /**
   * Typed as a plain View, so any view class with id iip_image_shade satisfies bind.
   */
  @NonNull
  public final View iipImageShade;

  @NonNull
  public final TextView iipSelected;

  @NonNull
  public final LinearLayout iipSelectedLayout;

  @NonNull
  public final TextView ivpDuration;

  private ItemVideoPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iipImage,
      @NonNull View iipImageShade, @NonNull TextView iipSelected,
      @NonNull LinearLayout iipSelectedLayout, @NonNull TextView ivpDuration) {
    this.rootView = rootView;
    this.iipImage = iipImage;
    this.iipImageShade = iipImageShade;
    this.iipSelected = iipSelected;
    this.iipSelectedLayout = iipSelectedLayout;
    this.ivpDuration = ivpDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached; the caller
    // adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iip_image;
      ImageView iipImage = ViewBindings.findChildViewById(rootView, id);
      if (iipImage == null) {
        break missingId;
      }

      id = R.id.iip_image_shade;
      View iipImageShade = ViewBindings.findChildViewById(rootView, id);
      if (iipImageShade == null) {
        break missingId;
      }

      id = R.id.iip_selected;
      TextView iipSelected = ViewBindings.findChildViewById(rootView, id);
      if (iipSelected == null) {
        break missingId;
      }

      id = R.id.iip_selected_layout;
      LinearLayout iipSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (iipSelectedLayout == null) {
        break missingId;
      }

      id = R.id.ivp_duration;
      TextView ivpDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivpDuration == null) {
        break missingId;
      }

      return new ItemVideoPickerBinding((ConstraintLayout) rootView, iipImage, iipImageShade,
          iipSelected, iipSelectedLayout, ivpDuration);
    }
    // id still holds the last id tried, for example R.id.iip_selected when only that view is
    // absent, and getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
