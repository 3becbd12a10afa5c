/*
 * Gives callers typed fields for the nine required child views of one LinearLayout card item, from
 * images and text to a CardLabelLayout and a NewWaterMarkCardView. Both inflate overloads inflate
 * R.layout.j3 and hand the root to bind, which can also wrap a view inflated elsewhere. bind
 * resolves the children in field order and either returns a binding with every field set or
 * throws.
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
import com.galnonia.newsapp.widget.CardLabelLayout;

public final class ItemCard116Binding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as plain View, so any view class under R.id.n9 satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CardLabelLayout tagContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final NewWaterMarkCardView waterMark;

  private ItemCard116Binding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage,
      @NonNull ImageView close, @NonNull TextView content, @NonNull FrameLayout coverContainer,
      @NonNull ImageView ivDelete, @NonNull View line, @NonNull CardLabelLayout tagContainer,
      @NonNull TextView title, @NonNull NewWaterMarkCardView waterMark) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.close = close;
    this.content = content;
    this.coverContainer = coverContainer;
    this.ivDelete = ivDelete;
    this.line = line;
    this.tagContainer = tagContainer;
    this.title = title;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard116Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard116Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which is what
    // bind needs; attachment follows as a separate step. If attachToParent is true with a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.j3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard116Binding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the view just sought, so the exception
    // below names exactly that view. The first absence wins: with both close and title missing, it
    // reports R.id.J1.
    missingId: {
      id = R.id.a1;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.J1;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.G2;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.V2;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.x7;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.n9;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.Ug;
      CardLabelLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Ol;
      NewWaterMarkCardView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemCard116Binding((LinearLayout) rootView, cardImage, close, content,
          coverContainer, ivDelete, line, tagContainer, title, waterMark);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
