/*
 * Binds the item_norm_relate_common_small_card_view layout, a ConstraintLayout card. bind resolves
 * the image, ad mark, title and two watermark views by id. It also wraps an included sub-layout in
 * its own ItemCardInfoNormRelateBinding. The root is exposed a second time as smallCardLayout.
 * Every lookup is mandatory, and the first missing id aborts with NullPointerException, so a
 * returned binding has every field populated.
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

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkSmallView;

public final class ItemNormRelateCommonSmallCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view: its fields give typed access to the views inside the
   * included bottom section.
   */
  @NonNull
  public final ItemCardInfoNormRelateBinding includedBottom;

  @NonNull
  public final ImageView smallCardAdMark;

  @NonNull
  public final ImageView smallCardImage;

  @NonNull
  public final ConstraintLayout smallCardLayout;

  @NonNull
  public final TextView smallCardTitle;

  @NonNull
  public final WaterMarkSmallView smallCardWaterMark;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  private ItemNormRelateCommonSmallCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCardInfoNormRelateBinding includedBottom, @NonNull ImageView smallCardAdMark,
      @NonNull ImageView smallCardImage, @NonNull ConstraintLayout smallCardLayout,
      @NonNull TextView smallCardTitle, @NonNull WaterMarkSmallView smallCardWaterMark,
      @NonNull NewWaterMarkCardView waterMark) {
    this.rootView = rootView;
    this.includedBottom = includedBottom;
    this.smallCardAdMark = smallCardAdMark;
    this.smallCardImage = smallCardImage;
    this.smallCardLayout = smallCardLayout;
    this.smallCardTitle = smallCardTitle;
    this.smallCardWaterMark = smallCardWaterMark;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormRelateCommonSmallCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormRelateCommonSmallCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached. addView attaches it
    // only when requested, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_norm_relate_common_small_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormRelateCommonSmallCardViewBinding bind(@NonNull View rootView) {
    // The included layout's root is found by the include's id as a plain View. Its own children
    // are then resolved by ItemCardInfoNormRelateBinding.bind, so a missing view inside the
    // include fails there, before any later lookup in this method runs.
    View includedBottom = ViewBindings.findChildViewById(rootView, R.id.included_bottom);
    if (includedBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.included_bottom))));
    }
    ItemCardInfoNormRelateBinding binding_includedBottom = ItemCardInfoNormRelateBinding.bind(includedBottom);

    // From here on, each lookup assigns to a typed local. A view with the right id but a different
    // class fails with ClassCastException, while an absent one reaches the null check.
    ImageView smallCardAdMark = ViewBindings.findChildViewById(rootView, R.id.small_card_ad_mark);
    if (smallCardAdMark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.small_card_ad_mark))));
    }

    ImageView smallCardImage = ViewBindings.findChildViewById(rootView, R.id.small_card_image);
    if (smallCardImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.small_card_image))));
    }

    // smallCardLayout is the root itself, not a child, so it needs no lookup or null check. A root
    // that is not a ConstraintLayout throws ClassCastException here, after the first three lookups
    // have already succeeded.
    ConstraintLayout smallCardLayout = (ConstraintLayout) rootView;

    TextView smallCardTitle = ViewBindings.findChildViewById(rootView, R.id.small_card_title);
    if (smallCardTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.small_card_title))));
    }

    // Watermark views are custom classes, so the view declared under this id must be a
    // WaterMarkSmallView or a subclass.
    WaterMarkSmallView smallCardWaterMark = ViewBindings.findChildViewById(rootView, R.id.small_card_water_mark);
    if (smallCardWaterMark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.small_card_water_mark))));
    }

    NewWaterMarkCardView waterMark = ViewBindings.findChildViewById(rootView, R.id.waterMark);
    if (waterMark == null) {
      // The message carries the qualified resource name, for example "Missing required view with
      // ID: <package>:id/waterMark".
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.waterMark))));
    }

    // The root object fills two slots, rootView and smallCardLayout, and the nested binding is
    // stored in place of the raw included view.
    return new ItemNormRelateCommonSmallCardViewBinding((ConstraintLayout) rootView,
        binding_includedBottom, smallCardAdMark, smallCardImage, smallCardLayout, smallCardTitle,
        smallCardWaterMark, waterMark);
  }
}
