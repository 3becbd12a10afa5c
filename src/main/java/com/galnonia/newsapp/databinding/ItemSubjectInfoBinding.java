/*
 * Binds the item_subject_info layout to typed fields. bind walks seven child ids in order, stops
 * at the first absent one, and packs the views it found with the root into a final instance. The
 * inflate overloads only build the tree and forward it to bind. subjectInfoContainer and the
 * private root field refer to the same LinearLayout.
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

public final class ItemSubjectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView coverTitle;

  @NonNull
  public final LinearLayout infoRoot;

  @NonNull
  public final ImageView moreDesc;

  @NonNull
  public final TextView subjectDesc;

  @NonNull
  public final ImageView subjectImg;

  /**
   * Not a lookup: bind assigns it by casting the root, so it is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout subjectInfoContainer;

  /**
   * Typed only as View, so a widget of any class carrying the top_view id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  private ItemSubjectInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView coverTitle, @NonNull LinearLayout infoRoot, @NonNull ImageView moreDesc,
      @NonNull TextView subjectDesc, @NonNull ImageView subjectImg,
      @NonNull LinearLayout subjectInfoContainer, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.coverTitle = coverTitle;
    this.infoRoot = infoRoot;
    this.moreDesc = moreDesc;
    this.subjectDesc = subjectDesc;
    this.subjectImg = subjectImg;
    this.subjectInfoContainer = subjectInfoContainer;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams here; attaching happens next and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_subject_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run bottom_view, cover_title, info_root, more_desc, subject_desc, subject_img,
      // then top_view, and the first one that returns null is the one reported.
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cover_title;
      TextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }

      id = R.id.info_root;
      LinearLayout infoRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoRoot == null) {
        break missingId;
      }

      id = R.id.more_desc;
      ImageView moreDesc = ViewBindings.findChildViewById(rootView, id);
      if (moreDesc == null) {
        break missingId;
      }

      id = R.id.subject_desc;
      TextView subjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (subjectDesc == null) {
        break missingId;
      }

      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      // The cast sits between lookups but never breaks out: it cannot yield null, and it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout subjectInfoContainer = (LinearLayout) rootView;

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ItemSubjectInfoBinding((LinearLayout) rootView, bottomView, coverTitle, infoRoot,
          moreDesc, subjectDesc, subjectImg, subjectInfoContainer, topView);
    }
    // Reached only by a break, so id holds the last id tried; its resource name becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
