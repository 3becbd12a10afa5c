/*
 * Binds the item_card_102 layout into one object whose public final fields give typed access to
 * eleven views inside it. Callers get an instance from one of the two inflate methods, which both
 * end in bind, or by calling bind on a view they have already inflated. bind looks up each
 * required id in a fixed order and builds the object only if every lookup succeeds. The first id
 * that is not found stops the lookups and is named in a NullPointerException. The field references
 * never change after construction.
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

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.galnonia.newsapp.widget.CardLabelLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only bind creates instances, through the private constructor, so every field is non-null and
 * points at a view in the tree returned by getRoot.
 */
public final class ItemCard102Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView cardImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeTextView ivAd;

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
   * Stores the views exactly as bind found them and checks nothing, so each argument must come
   * from the same inflated tree.
   */
  private ItemCard102Binding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView cardImage,
      @NonNull ImageView close, @NonNull ShapeTextView ivAd, @NonNull View line,
      @NonNull CardLabelLayout mCardLabelLayout, @NonNull TextView recomend,
      @NonNull LinearLayout tagContainer, @NonNull TextView title, @NonNull TextView tvCollect,
      @NonNull TextView tvTime, @NonNull NewWaterMarkCardView waterMark) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.close = close;
    this.ivAd = ivAd;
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
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout width and height attributes do not become params until some container adds it.
   */
  @NonNull
  public static ItemCard102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so the inflater returns the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_card_102, parent, false);
    if (attachToParent) {
      // addView with one argument appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds all eleven ids, but the root itself must be a LinearLayout,
   * or the cast at construction throws ClassCastException after every lookup has already
   * succeeded.
   */
  @NonNull
  public static ItemCard102Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id that failed.
    // For example, if tvCollect is absent, id equals R.id.tvCollect and the message names that
    // resource.
    int id;
    // Lookups run top to bottom and a break skips the rest, so only the first missing view is
    // reported even when several are absent.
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

      id = R.id.ivAd;
      ShapeTextView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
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

      // Reached only when all eleven lookups returned views.
      return new ItemCard102Binding((LinearLayout) rootView, cardImage, close, ivAd, line,
          mCardLabelLayout, recomend, tagContainer, title, tvCollect, tvTime, waterMark);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is caught when bind runs, not later when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
