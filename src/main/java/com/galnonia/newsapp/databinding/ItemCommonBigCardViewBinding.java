/*
 * Binds the large news-card item, a ConstraintLayout root with eleven typed children: image, ad
 * mark, label, title, node, time, comment count, praise view, info row and watermark. The inflate
 * methods create the card from its layout and delegate to bind. bind resolves the ten id-based
 * children in a fixed order and returns a binding only if all are present; otherwise it throws
 * with the missing id's resource name. The card layout field is the root itself rather than a
 * looked-up child.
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
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkBigView;
import com.galnonia.newsapp.widget.text.CornerLabelTextView;
import com.galnonia.newsapp.widget.text.NormalBigCardTitleScaleTextView;

public final class ItemCommonBigCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigCardAdMark;

  @NonNull
  public final TextView bigCardCommentNum;

  @NonNull
  public final ImageView bigCardImage;

  @NonNull
  public final LinearLayout bigCardInfo;

  @NonNull
  public final CornerLabelTextView bigCardLabel;

  /**
   * Holds the same ConstraintLayout instance as rootView.
   */
  @NonNull
  public final ConstraintLayout bigCardLayout;

  @NonNull
  public final TextView bigCardNode;

  @NonNull
  public final PostPraiseView bigCardPostPraise;

  @NonNull
  public final TextView bigCardTime;

  @NonNull
  public final NormalBigCardTitleScaleTextView bigCardTitle;

  @NonNull
  public final WaterMarkBigView bigCardWaterMark;

  private ItemCommonBigCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigCardAdMark, @NonNull TextView bigCardCommentNum,
      @NonNull ImageView bigCardImage, @NonNull LinearLayout bigCardInfo,
      @NonNull CornerLabelTextView bigCardLabel, @NonNull ConstraintLayout bigCardLayout,
      @NonNull TextView bigCardNode, @NonNull PostPraiseView bigCardPostPraise,
      @NonNull TextView bigCardTime, @NonNull NormalBigCardTitleScaleTextView bigCardTitle,
      @NonNull WaterMarkBigView bigCardWaterMark) {
    this.rootView = rootView;
    this.bigCardAdMark = bigCardAdMark;
    this.bigCardCommentNum = bigCardCommentNum;
    this.bigCardImage = bigCardImage;
    this.bigCardInfo = bigCardInfo;
    this.bigCardLabel = bigCardLabel;
    this.bigCardLayout = bigCardLayout;
    this.bigCardNode = bigCardNode;
    this.bigCardPostPraise = bigCardPostPraise;
    this.bigCardTime = bigCardTime;
    this.bigCardTitle = bigCardTitle;
    this.bigCardWaterMark = bigCardWaterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBigCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent yields a detached card with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBigCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root for bind; a non-null parent
    // still supplies layout params. When attachToParent is true, the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_common_big_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBigCardViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first id that was not
    // found. The throw after the block then reports that id.
    missingId: {
      id = R.id.big_card_ad_mark;
      // Returns null both when no descendant has the id and, per ViewBindings, when the root is
      // not a ViewGroup; the latter sends the first lookup straight to the throw.
      ImageView bigCardAdMark = ViewBindings.findChildViewById(rootView, id);
      if (bigCardAdMark == null) {
        break missingId;
      }

      id = R.id.big_card_comment_num;
      TextView bigCardCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (bigCardCommentNum == null) {
        break missingId;
      }

      id = R.id.big_card_image;
      ImageView bigCardImage = ViewBindings.findChildViewById(rootView, id);
      if (bigCardImage == null) {
        break missingId;
      }

      id = R.id.big_card_info;
      LinearLayout bigCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (bigCardInfo == null) {
        break missingId;
      }

      id = R.id.big_card_label;
      CornerLabelTextView bigCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (bigCardLabel == null) {
        break missingId;
      }

      // No lookup is done for the card layout; the root is cast, and a root that is not a
      // ConstraintLayout fails here with ClassCastException, not the missing-view exception.
      ConstraintLayout bigCardLayout = (ConstraintLayout) rootView;

      id = R.id.big_card_node;
      TextView bigCardNode = ViewBindings.findChildViewById(rootView, id);
      if (bigCardNode == null) {
        break missingId;
      }

      id = R.id.big_card_post_praise;
      PostPraiseView bigCardPostPraise = ViewBindings.findChildViewById(rootView, id);
      if (bigCardPostPraise == null) {
        break missingId;
      }

      id = R.id.big_card_time;
      TextView bigCardTime = ViewBindings.findChildViewById(rootView, id);
      if (bigCardTime == null) {
        break missingId;
      }

      id = R.id.big_card_title;
      NormalBigCardTitleScaleTextView bigCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigCardTitle == null) {
        break missingId;
      }

      id = R.id.big_card_water_mark;
      WaterMarkBigView bigCardWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (bigCardWaterMark == null) {
        break missingId;
      }

      // bigCardLayout fills both the rootView and the bigCardLayout parameters, so getRoot() and
      // the field return the same view.
      return new ItemCommonBigCardViewBinding(bigCardLayout, bigCardAdMark, bigCardCommentNum,
          bigCardImage, bigCardInfo, bigCardLabel, bigCardLayout, bigCardNode, bigCardPostPraise,
          bigCardTime, bigCardTitle, bigCardWaterMark);
    }
    // For example, if only the watermark is missing, every earlier lookup succeeds, id ends as
    // R.id.big_card_water_mark, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
