/*
 * Binds the item_jingzheng_node layout, whose root is a CardExposureVerticalLayout, to one holder
 * with seven looked-up child views. inflate builds the tree and passes it to bind, which checks
 * the children in a fixed order and stops at the first absent one, throwing with its resource
 * name. The root is exposed twice, through getRoot and through cardExposureLayout, and both are
 * the same object, so callers may use either.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemJingzhengNodeBinding implements ViewBinding {
  @NonNull
  private final com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView;

  /**
   * The same object as rootView: it is the root cast to its type, not a looked-up child, so it can
   * never be missing.
   */
  @NonNull
  public final com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout;

  @NonNull
  public final LinearLayout jingzhengContainer;

  @NonNull
  public final CardView jingzhengCv;

  @NonNull
  public final ImageView jingzhengImg;

  @NonNull
  public final TextView jingzhengName;

  /**
   * Typed as AppCompatTextView, unlike jingzhengName, so the view with this id must be one or bind
   * fails.
   */
  @NonNull
  public final AppCompatTextView jingzhengTitle;

  @NonNull
  public final LinearLayout jingzhengViewNews;

  /**
   * Kept as a plain View, so any view type with id line is accepted.
   */
  @NonNull
  public final View line;

  /**
   * Private; bind is the only caller and passes the root in both of the first two parameters.
   */
  private ItemJingzhengNodeBinding(
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView,
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout,
      @NonNull LinearLayout jingzhengContainer, @NonNull CardView jingzhengCv,
      @NonNull ImageView jingzhengImg, @NonNull TextView jingzhengName,
      @NonNull AppCompatTextView jingzhengTitle, @NonNull LinearLayout jingzhengViewNews,
      @NonNull View line) {
    this.rootView = rootView;
    this.cardExposureLayout = cardExposureLayout;
    this.jingzhengContainer = jingzhengContainer;
    this.jingzhengCv = jingzhengCv;
    this.jingzhengImg = jingzhengImg;
    this.jingzhengName = jingzhengName;
    this.jingzhengTitle = jingzhengTitle;
    this.jingzhengViewNews = jingzhengViewNews;
    this.line = line;
  }

  @Override
  @NonNull
  public com.galnonia.newsapp.widget.CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJingzhengNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJingzhengNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done separately below so the parent's layout params
    // are still used.
    View root = inflater.inflate(R.layout.item_jingzheng_node, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJingzhengNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException even
      // when every child exists.
      com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout = (com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView;
      // The order of these checks decides which id is reported: if jingzheng_cv and line are both
      // absent, the message names jingzheng_cv only.
      id = R.id.jingzheng_container;
      LinearLayout jingzhengContainer = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengContainer == null) {
        break missingId;
      }

      id = R.id.jingzheng_cv;
      CardView jingzhengCv = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengCv == null) {
        break missingId;
      }

      id = R.id.jingzheng_img;
      // Each lookup searches the root's descendants, and the declared type sets the cast applied
      // to what is found.
      ImageView jingzhengImg = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengImg == null) {
        break missingId;
      }

      id = R.id.jingzheng_name;
      TextView jingzhengName = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengName == null) {
        break missingId;
      }

      id = R.id.jingzheng_title;
      // A view with this id that is not an AppCompatTextView makes the assignment throw
      // ClassCastException, not the missing-view error.
      AppCompatTextView jingzhengTitle = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengTitle == null) {
        break missingId;
      }

      id = R.id.jingzheng_view_news;
      LinearLayout jingzhengViewNews = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengViewNews == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // All seven children are non-null at this point; the root is passed both as rootView and as
      // cardExposureLayout.
      return new ItemJingzhengNodeBinding((com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView, cardExposureLayout, jingzhengContainer, jingzhengCv, jingzhengImg, jingzhengName, jingzhengTitle, jingzhengViewNews, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName, of the form package:id/jingzheng_cv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
