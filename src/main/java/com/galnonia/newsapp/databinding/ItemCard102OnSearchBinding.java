/*
 * Wraps the item_card_102_on_search layout in an object with twelve typed, final view fields and a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the result to bind, which
 * is also callable on its own for a view inflated elsewhere. bind fetches the ids one after
 * another and builds the object only when none is missing. If any is missing, it throws at once,
 * naming the first absent id.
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
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.galnonia.newsapp.widget.CardLabelLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and an instance
 * always has all twelve views filled in.
 */
public final class ItemCard102OnSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView cardImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView index;

  @NonNull
  public final View line;

  @NonNull
  public final CardLabelLayout mCardLabelLayout;

  @NonNull
  public final TextView recomend;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  /**
   * Assigns the twelve views bind found. It does no lookup or validation of its own.
   */
  private ItemCard102OnSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView cardImage, @NonNull ImageView close, @NonNull ImageView icon,
      @NonNull TextView index, @NonNull View line, @NonNull CardLabelLayout mCardLabelLayout,
      @NonNull TextView recomend, @NonNull LinearLayout tagContainer, @NonNull TextView title,
      @NonNull TextView tvCollect, @NonNull TextView tvTime,
      @NonNull NewWaterMarkCardView waterMark) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.close = close;
    this.icon = icon;
    this.index = index;
    this.line = line;
    this.mCardLabelLayout = mCardLabelLayout;
    this.recomend = recomend;
    this.tagContainer = tagContainer;
    this.title = title;
    this.tvCollect = tvCollect;
    this.tvTime = tvTime;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and nothing is
   * attached.
   */
  @NonNull
  public static ItemCard102OnSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard102OnSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent only supplies layout params, and the inflater
    // hands back the new root rather than the parent. The attach step is left to the branch below.
    View root = inflater.inflate(R.layout.item_card_102_on_search, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent, after inflation and before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a LinearLayout, since it is cast to one only after all twelve lookups
   * pass. A different root type throws ClassCastException there.
   */
  @NonNull
  public static ItemCard102OnSearchBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up, so when a break leaves the block it still names the view
    // that was not found. For example, a missing index leaves id equal to R.id.index.
    int id;
    // The lookups run in field order. The first null breaks out of the block and skips every later
    // lookup, so at most one missing id is ever reported.
    missingId: {
      id = R.id.cardImage;
      ShapeableImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mCardLabelLayout;
      CardLabelLayout mCardLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCardLabelLayout == null) {
        break missingId;
      }

      id = R.id.recomend;
      TextView recomend = ViewBindings.findChildViewById(rootView, id);
      if (recomend == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.waterMark;
      NewWaterMarkCardView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // Only reached when every one of the twelve lookups found a view.
      return new ItemCard102OnSearchBinding((LinearLayout) rootView, cardImage, close, icon, index,
          line, mCardLabelLayout, recomend, tagContainer, title, tvCollect, tvTime, waterMark);
    }
    // getResourceName converts the int id into its package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown right away, so a layout lacking one of these views fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
