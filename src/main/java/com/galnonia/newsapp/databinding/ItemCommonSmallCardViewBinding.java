/*
 * Binds the small news-card item, a ConstraintLayout root with typed children for image, ad mark,
 * corner label, title, node, time, comment count, praise view, info row and watermark. Both
 * inflate overloads create the card from its layout and funnel into bind. bind checks each
 * id-based child in declaration order and builds the binding only when none is missing; the first
 * absent one ends the search and is reported through an exception. The small-card layout field is
 * the root view itself.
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
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkSmallView;
import com.galnonia.newsapp.widget.text.CornerLabelTextView;
import com.galnonia.newsapp.widget.text.NormalCardTitleScaleTextView;

public final class ItemCommonSmallCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView smallCardAdMark;

  @NonNull
  public final TextView smallCardCommentNum;

  @NonNull
  public final ImageView smallCardImage;

  @NonNull
  public final LinearLayout smallCardInfo;

  @NonNull
  public final CornerLabelTextView smallCardLabel;

  /**
   * Refers to the same object as rootView; no separate child view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout smallCardLayout;

  @NonNull
  public final TextView smallCardNode;

  @NonNull
  public final PostPraiseView smallCardPostPraise;

  @NonNull
  public final TextView smallCardTime;

  @NonNull
  public final NormalCardTitleScaleTextView smallCardTitle;

  @NonNull
  public final WaterMarkSmallView smallCardWaterMark;

  private ItemCommonSmallCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView smallCardAdMark, @NonNull TextView smallCardCommentNum,
      @NonNull ImageView smallCardImage, @NonNull LinearLayout smallCardInfo,
      @NonNull CornerLabelTextView smallCardLabel, @NonNull ConstraintLayout smallCardLayout,
      @NonNull TextView smallCardNode, @NonNull PostPraiseView smallCardPostPraise,
      @NonNull TextView smallCardTime, @NonNull NormalCardTitleScaleTextView smallCardTitle,
      @NonNull WaterMarkSmallView smallCardWaterMark) {
    this.rootView = rootView;
    this.smallCardAdMark = smallCardAdMark;
    this.smallCardCommentNum = smallCardCommentNum;
    this.smallCardImage = smallCardImage;
    this.smallCardInfo = smallCardInfo;
    this.smallCardLabel = smallCardLabel;
    this.smallCardLayout = smallCardLayout;
    this.smallCardNode = smallCardNode;
    this.smallCardPostPraise = smallCardPostPraise;
    this.smallCardTime = smallCardTime;
    this.smallCardTitle = smallCardTitle;
    this.smallCardWaterMark = smallCardWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSmallCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned card is detached and inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonSmallCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the card root, not the parent, comes back for bind; the
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.item_common_small_card_view, parent, false);
    // addView is called on parent, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSmallCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so breaking out leaves id equal to the first missing
    // view's id. Views after that one are never searched.
    missingId: {
      id = R.id.small_card_ad_mark;
      // ViewBindings.findChildViewById looks through the root's descendants and returns null when
      // the id is not found.
      ImageView smallCardAdMark = ViewBindings.findChildViewById(rootView, id);
      if (smallCardAdMark == null) {
        break missingId;
      }

      id = R.id.small_card_comment_num;
      TextView smallCardCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (smallCardCommentNum == null) {
        break missingId;
      }

      id = R.id.small_card_image;
      ImageView smallCardImage = ViewBindings.findChildViewById(rootView, id);
      if (smallCardImage == null) {
        break missingId;
      }

      id = R.id.small_card_info;
      LinearLayout smallCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (smallCardInfo == null) {
        break missingId;
      }

      id = R.id.small_card_label;
      CornerLabelTextView smallCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallCardLabel == null) {
        break missingId;
      }

      // The root is cast without any id check, so a root that is not a ConstraintLayout raises
      // ClassCastException here after the first five lookups have succeeded.
      ConstraintLayout smallCardLayout = (ConstraintLayout) rootView;

      id = R.id.small_card_node;
      TextView smallCardNode = ViewBindings.findChildViewById(rootView, id);
      if (smallCardNode == null) {
        break missingId;
      }

      id = R.id.small_card_post_praise;
      PostPraiseView smallCardPostPraise = ViewBindings.findChildViewById(rootView, id);
      if (smallCardPostPraise == null) {
        break missingId;
      }

      id = R.id.small_card_time;
      TextView smallCardTime = ViewBindings.findChildViewById(rootView, id);
      if (smallCardTime == null) {
        break missingId;
      }

      id = R.id.small_card_title;
      // The declared type must match the view inflated under this id, or the generic return of
      // findChildViewById raises ClassCastException at this assignment.
      NormalCardTitleScaleTextView smallCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallCardTitle == null) {
        break missingId;
      }

      id = R.id.small_card_water_mark;
      WaterMarkSmallView smallCardWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (smallCardWaterMark == null) {
        break missingId;
      }

      // smallCardLayout appears twice, as the root and as the layout field, so both accessors
      // yield the same view.
      return new ItemCommonSmallCardViewBinding(smallCardLayout, smallCardAdMark, smallCardCommentNum,
          smallCardImage, smallCardInfo, smallCardLabel, smallCardLayout, smallCardNode,
          smallCardPostPraise, smallCardTime, smallCardTitle, smallCardWaterMark);
    }
    // For example, if small_card_node is absent, the first five lookups and the cast succeed, id
    // stays at R.id.small_card_node, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
