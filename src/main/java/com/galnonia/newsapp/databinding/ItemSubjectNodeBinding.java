/*
 * Binds the item_subject_node layout, whose root is a CardExposureVerticalLayout. The inflate
 * overloads build the tree and pass it to bind. bind casts the root, then looks up eight children
 * in declaration order and throws on the first missing one. Every public field is final and
 * non-null once construction succeeds, so callers read views straight from the instance for as
 * long as they hold it.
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
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

public final class ItemSubjectNodeBinding implements ViewBinding {
  @NonNull
  private final CardExposureVerticalLayout rootView;

  /**
   * Same object as getRoot(): bind fills it from the root cast, not from a child lookup.
   */
  @NonNull
  public final CardExposureVerticalLayout cardExposureLayout;

  @NonNull
  public final TextView coverTitle;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextView subjectCorner;

  @NonNull
  public final ImageView subjectImageShadow;

  @NonNull
  public final ImageView subjectImg;

  /**
   * Unlike the container field in ItemSubjectInfoBinding, this one is a child found by the id
   * subject_info_container, not the root.
   */
  @NonNull
  public final LinearLayout subjectInfoContainer;

  @NonNull
  public final TextView subjectPubtime;

  @NonNull
  public final ImageView subjectTag;

  /**
   * Private, so a binding can only be obtained through bind, which checks every child first.
   */
  private ItemSubjectNodeBinding(@NonNull CardExposureVerticalLayout rootView,
      @NonNull CardExposureVerticalLayout cardExposureLayout, @NonNull TextView coverTitle,
      @NonNull LinearLayout subjectContainer, @NonNull TextView subjectCorner,
      @NonNull ImageView subjectImageShadow, @NonNull ImageView subjectImg,
      @NonNull LinearLayout subjectInfoContainer, @NonNull TextView subjectPubtime,
      @NonNull ImageView subjectTag) {
    this.rootView = rootView;
    this.cardExposureLayout = cardExposureLayout;
    this.coverTitle = coverTitle;
    this.subjectContainer = subjectContainer;
    this.subjectCorner = subjectCorner;
    this.subjectImageShadow = subjectImageShadow;
    this.subjectImg = subjectImg;
    this.subjectInfoContainer = subjectInfoContainer;
    this.subjectPubtime = subjectPubtime;
    this.subjectTag = subjectTag;
  }

  @Override
  @NonNull
  public CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, supplies the root's LayoutParams without attaching it; attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_subject_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectNodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type raises ClassCastException before
      // any missing-child error can.
      CardExposureVerticalLayout cardExposureLayout = (CardExposureVerticalLayout) rootView;
      id = R.id.cover_title;
      // Each lookup searches the views below rootView; a null result means the layout has no such
      // descendant.
      TextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }

      id = R.id.subject_container;
      LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.subject_corner;
      TextView subjectCorner = ViewBindings.findChildViewById(rootView, id);
      if (subjectCorner == null) {
        break missingId;
      }

      id = R.id.subject_image_shadow;
      ImageView subjectImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (subjectImageShadow == null) {
        break missingId;
      }

      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.subject_info_container;
      LinearLayout subjectInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectInfoContainer == null) {
        break missingId;
      }

      id = R.id.subject_pubtime;
      TextView subjectPubtime = ViewBindings.findChildViewById(rootView, id);
      if (subjectPubtime == null) {
        break missingId;
      }

      id = R.id.subject_tag;
      ImageView subjectTag = ViewBindings.findChildViewById(rootView, id);
      if (subjectTag == null) {
        break missingId;
      }

      // The rootView and cardExposureLayout passed here are the same object, cast twice.
      return new ItemSubjectNodeBinding((CardExposureVerticalLayout) rootView, cardExposureLayout,
          coverTitle, subjectContainer, subjectCorner, subjectImageShadow, subjectImg,
          subjectInfoContainer, subjectPubtime, subjectTag);
    }
    // When every check passes the method has already returned, so this runs only after a break;
    // for example, a missing subject_tag leaves id equal to R.id.subject_tag and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
