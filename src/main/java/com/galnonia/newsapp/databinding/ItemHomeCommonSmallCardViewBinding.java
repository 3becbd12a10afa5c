/*
 * Holds typed references for the item_home_common_small_card_view layout, whose root is a
 * ConstraintLayout exposed both by getRoot and as smallCardLayout. inflate builds the layout and
 * hands its root to bind. bind resolves five ids in order, binding the included
 * item_card_info_small layout into its own holder first. It builds the instance only if every
 * lookup succeeds; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkSmallView;
import com.galnonia.newsapp.widget.text.NormalCardTitleScaleTextView;

public final class ItemHomeCommonSmallCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder built by ItemCardInfoSmallBinding.bind from the include's root, so that layout's
   * views are reached through it rather than directly.
   */
  @NonNull
  public final ItemCardInfoSmallBinding itemCardInfoSmall;

  @NonNull
  public final ImageView smallCardAdMark;

  @NonNull
  public final ImageView smallCardImage;

  @NonNull
  public final ConstraintLayout smallCardLayout;

  @NonNull
  public final NormalCardTitleScaleTextView smallCardTitle;

  @NonNull
  public final WaterMarkSmallView smallCardWaterMark;

  private ItemHomeCommonSmallCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCardInfoSmallBinding itemCardInfoSmall, @NonNull ImageView smallCardAdMark,
      @NonNull ImageView smallCardImage, @NonNull ConstraintLayout smallCardLayout,
      @NonNull NormalCardTitleScaleTextView smallCardTitle,
      @NonNull WaterMarkSmallView smallCardWaterMark) {
    this.rootView = rootView;
    this.itemCardInfoSmall = itemCardInfoSmall;
    this.smallCardAdMark = smallCardAdMark;
    this.smallCardImage = smallCardImage;
    this.smallCardLayout = smallCardLayout;
    this.smallCardTitle = smallCardTitle;
    this.smallCardWaterMark = smallCardWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonSmallCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonSmallCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_home_common_small_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonSmallCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_card_info_small;
      // Looked up as a plain View because the field stores the nested holder built from it on the
      // next line, not the view itself.
      View itemCardInfoSmallView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardInfoSmallView == null) {
        break missingId;
      }
      ItemCardInfoSmallBinding binditemCardInfoSmall = ItemCardInfoSmallBinding.bind(itemCardInfoSmallView);

      id = R.id.small_card_ad_mark;
      ImageView smallCardAdMark = ViewBindings.findChildViewById(rootView, id);
      if (smallCardAdMark == null) {
        break missingId;
      }

      id = R.id.small_card_image;
      ImageView smallCardImage = ViewBindings.findChildViewById(rootView, id);
      if (smallCardImage == null) {
        break missingId;
      }

      // Root cast rather than lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here after the first three lookups pass.
      ConstraintLayout smallCardLayout = (ConstraintLayout) rootView;

      id = R.id.small_card_title;
      NormalCardTitleScaleTextView smallCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallCardTitle == null) {
        break missingId;
      }

      id = R.id.small_card_water_mark;
      WaterMarkSmallView smallCardWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (smallCardWaterMark == null) {
        break missingId;
      }

      return new ItemHomeCommonSmallCardViewBinding((ConstraintLayout) rootView, binditemCardInfoSmall,
          smallCardAdMark, smallCardImage, smallCardLayout, smallCardTitle, smallCardWaterMark);
    }
    // Example: if small_card_title is absent, id is left at R.id.small_card_title when the break
    // jumps here, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
