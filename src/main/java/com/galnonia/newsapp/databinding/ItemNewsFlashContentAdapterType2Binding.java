/*
 * Binds the item_news_flash_content_adapter_type2 layout: eleven required children under a
 * ConstraintLayout root, mixing text views, image views, a FrameLayout, a LinearLayout and two
 * plain views. The inflate overloads load the layout and delegate to bind, which is the only
 * caller of the private constructor and checks each child in the same order as the fields. Any
 * missing child stops binding with a NullPointerException, so a returned holder always has every
 * reference set.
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

public final class ItemNewsFlashContentAdapterType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  /**
   * content is typed as a FrameLayout, so the content ID in this layout must be on a FrameLayout
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final ImageView share;

  /**
   * space is a plain View field, not a Space widget, so any view type works under the space ID.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView time;

  private ItemNewsFlashContentAdapterType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull FrameLayout content, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ImageView icon1, @NonNull ImageView image,
      @NonNull View lineBottom, @NonNull LinearLayout mLinearLayout, @NonNull ImageView share,
      @NonNull View space, @NonNull TextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.content = content;
    this.description = description;
    this.icon = icon;
    this.icon1 = icon1;
    this.image = image;
    this.lineBottom = lineBottom;
    this.mLinearLayout = mLinearLayout;
    this.share = share;
    this.space = space;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFlashContentAdapterType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params
    // until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFlashContentAdapterType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_flash_content_adapter_type2, parent, false);
    // addView runs only after the inflater has built the root's params from parent, so the root
    // joins parent with those params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFlashContentAdapterType2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // With eleven checks the labeled block keeps a single exit path: if comment is absent, for
      // instance, id is R.id.comment at the break and the code after the block reports that ID.
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.m_linear_layout;
      LinearLayout mLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeded; a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new ItemNewsFlashContentAdapterType2Binding((ConstraintLayout) rootView, comment,
          content, description, icon, icon1, image, lineBottom, mLinearLayout, share, space, time);
    }
    // Resolves the ID to its full resource name, such as "com.galnonia.newsapp:id/time", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
