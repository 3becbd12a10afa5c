/*
 * Binds the item_news_flash_content_adapter_type1 layout, whose ConstraintLayout root holds a text
 * view, two image views, two plain views and a Lottie animation view. Both inflate overloads end
 * in bind, which resolves the six children in a fixed order and breaks out at the first absent one
 * to throw a NullPointerException named after its resource. Otherwise it returns a holder whose
 * public final fields never change.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonia.newsapp.R;

public final class ItemNewsFlashContentAdapterType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconVoice;

  /**
   * lineBottom and lineTop are typed as plain View, so the layout may use any view class for them.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  /**
   * The lottie_animation ID must resolve to a LottieAnimationView, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  private ItemNewsFlashContentAdapterType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull ImageView iconVoice,
      @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.iconVoice = iconVoice;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFlashContentAdapterType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFlashContentAdapterType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the returned View is the
    // layout's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_news_flash_content_adapter_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFlashContentAdapterType1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The icon and line_bottom IDs also appear in the type-2 binding; findChildViewById searches
      // only under this root, so each holder gets its own views.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_voice;
      ImageView iconVoice = ViewBindings.findChildViewById(rootView, id);
      if (iconVoice == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      return new ItemNewsFlashContentAdapterType1Binding((ConstraintLayout) rootView, desc, icon,
          iconVoice, lineBottom, lineTop, lottieAnimation);
    }
    // Reached only via a break, with id still naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
