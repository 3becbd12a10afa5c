/*
 * Binds one inflated item_read_history row: a LinearLayout whose children include text, image and
 * frame views, a ConstraintLayout and a WaterMarkSmallView. The inflate overloads build the view
 * tree and hand its root to bind. bind looks up twelve children by id in a fixed order and reuses
 * the root for llReadHistoryItem. The private constructor runs only after every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing id, so callers never get a
 * binding with null fields.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.WaterMarkSmallView;

public final class ItemReadHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout that llReadHistoryItem points to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelTarget;

  @NonNull
  public final FrameLayout cardInfoEndLayout;

  @NonNull
  public final TextView collectColumn;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final TextView collectTitle;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final FrameLayout imageFramelayout;

  /**
   * Not looked up by id: bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout llReadHistoryItem;

  @NonNull
  public final LinearLayout nodeCalculator;

  @NonNull
  public final View oneLine;

  @NonNull
  public final ConstraintLayout smallCardInfo;

  /**
   * Typed as WaterMarkSmallView, so the view under water_mark_layout must be of that class, or its
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WaterMarkSmallView waterMarkLayout;

  /**
   * Stores the fourteen references as given; because it is private, it can only be reached through
   * bind after all the null checks.
   */
  private ItemReadHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelTarget,
      @NonNull FrameLayout cardInfoEndLayout, @NonNull TextView collectColumn,
      @NonNull ImageView collectImage, @NonNull TextView collectTime, @NonNull TextView collectTitle,
      @NonNull TextView commentNum, @NonNull FrameLayout imageFramelayout,
      @NonNull LinearLayout llReadHistoryItem, @NonNull LinearLayout nodeCalculator,
      @NonNull View oneLine, @NonNull ConstraintLayout smallCardInfo,
      @NonNull WaterMarkSmallView waterMarkLayout) {
    this.rootView = rootView;
    this.cancelTarget = cancelTarget;
    this.cardInfoEndLayout = cardInfoEndLayout;
    this.collectColumn = collectColumn;
    this.collectImage = collectImage;
    this.collectTime = collectTime;
    this.collectTitle = collectTitle;
    this.commentNum = commentNum;
    this.imageFramelayout = imageFramelayout;
    this.llReadHistoryItem = llReadHistoryItem;
    this.nodeCalculator = nodeCalculator;
    this.oneLine = oneLine;
    this.smallCardInfo = smallCardInfo;
    this.waterMarkLayout = waterMarkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row's root; when attachment is requested, addView
    // below does it, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its id below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.cancel_target;
      ImageView cancelTarget = ViewBindings.findChildViewById(rootView, id);
      if (cancelTarget == null) {
        break missingId;
      }

      id = R.id.card_info_end_layout;
      FrameLayout cardInfoEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoEndLayout == null) {
        break missingId;
      }

      id = R.id.collect_column;
      TextView collectColumn = ViewBindings.findChildViewById(rootView, id);
      if (collectColumn == null) {
        break missingId;
      }

      id = R.id.collect_image;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.collect_time;
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.collect_title;
      TextView collectTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectTitle == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.image_framelayout;
      FrameLayout imageFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFramelayout == null) {
        break missingId;
      }

      // The cast sits between the image_framelayout and node_calculator checks, so a root of the
      // wrong type fails here with a ClassCastException only after the first eight lookups pass.
      LinearLayout llReadHistoryItem = (LinearLayout) rootView;

      id = R.id.node_calculator;
      LinearLayout nodeCalculator = ViewBindings.findChildViewById(rootView, id);
      if (nodeCalculator == null) {
        break missingId;
      }

      id = R.id.one_line;
      View oneLine = ViewBindings.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      id = R.id.small_card_info;
      ConstraintLayout smallCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (smallCardInfo == null) {
        break missingId;
      }

      id = R.id.water_mark_layout;
      WaterMarkSmallView waterMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ItemReadHistoryBinding((LinearLayout) rootView, cancelTarget, cardInfoEndLayout,
          collectColumn, collectImage, collectTime, collectTitle, commentNum, imageFramelayout,
          llReadHistoryItem, nodeCalculator, oneLine, smallCardInfo, waterMarkLayout);
    }
    // If card_info_end_layout is absent, for example, the second check breaks out with id equal to
    // R.id.card_info_end_layout, and this resolves it to that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
