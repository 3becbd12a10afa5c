/*
 * Gives typed access to nine views of the item_card_collect layout, so row code reads fields
 * instead of calling findViewById. Both inflate overloads end in bind, which looks up each view
 * under the root and then builds the instance through the private constructor. bind can also wrap
 * a view that was inflated elsewhere. Every field is final and set once, and a missing view fails
 * inside bind rather than later when its field is used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of R.layout.item_card_collect: one collected card with cover, title, node name,
 * time and remove button.
 */
public final class ItemCardCollectBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the root to LinearLayout, so a different root tag in the XML
   * means changing this type as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView cardImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView personalAvatar;

  @NonNull
  public final TextView recomend;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPubTime;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here.
   */
  private ItemCardCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView cardImage, @NonNull ImageView close,
      @NonNull FrameLayout coverContainer, @NonNull TextView desc,
      @NonNull ImageView personalAvatar, @NonNull TextView recomend, @NonNull TextView title,
      @NonNull TextView tvPubTime, @NonNull NewWaterMarkCardView waterMark) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.close = close;
    this.coverContainer = coverContainer;
    this.desc = desc;
    this.personalAvatar = personalAvatar;
    this.recomend = recomend;
    this.title = title;
    this.tvPubTime = tvPubTime;
    this.waterMark = waterMark;
  }

  /**
   * Returns the very view bind received, so callers can attach it or reuse it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against, and
   * LayoutInflater drops them.
   */
  @NonNull
  public static ItemCardCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach: the parent is used only to build layout params, and the
   * view is added by hand when attachToParent is true, which then needs a non-null parent or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ItemCardCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCollectBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Lookups run in field order and stop at the first miss. Example: cardImage, close and
    // coverContainer are found but desc is not, so id is R.id.desc at the break and the exception
    // names desc.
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

      id = R.id.coverContainer;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.personalAvatar;
      ImageView personalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatar == null) {
        break missingId;
      }

      id = R.id.recomend;
      TextView recomend = ViewBindings.findChildViewById(rootView, id);
      if (recomend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPubTime;
      TextView tvPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPubTime == null) {
        break missingId;
      }

      id = R.id.waterMark;
      NewWaterMarkCardView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all nine
      // children exist.
      return new ItemCardCollectBinding((LinearLayout) rootView, cardImage, close, coverContainer,
          desc, personalAvatar, recomend, title, tvPubTime, waterMark);
    }
    // Runs only after a break, since the block returns on success; the id becomes its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
