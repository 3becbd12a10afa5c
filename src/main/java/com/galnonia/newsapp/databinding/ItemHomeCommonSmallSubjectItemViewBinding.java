/*
 * Binds the layout R.layout.r4, a FrameLayout root holding two TextViews, a plain View and an
 * ImageView, to typed final fields. Both inflate overloads end in bind, and bind can also wrap a
 * root built elsewhere. bind looks up each required child by resource id and throws with that id's
 * resource name if one is absent, so a returned binding never holds a null view.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemHomeCommonSmallSubjectItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coverTitle;

  @NonNull
  public final TextView entryButton;

  @NonNull
  public final View shadowImg;

  /**
   * This is the same object as rootView, published under a second name. bind fills both from the
   * one root cast.
   */
  @NonNull
  public final FrameLayout subjectContainer;

  @NonNull
  public final ImageView subjectImg;

  private ItemHomeCommonSmallSubjectItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView coverTitle, @NonNull TextView entryButton, @NonNull View shadowImg,
      @NonNull FrameLayout subjectContainer, @NonNull ImageView subjectImg) {
    this.rootView = rootView;
    this.coverTitle = coverTitle;
    this.entryButton = entryButton;
    this.shadowImg = shadowImg;
    this.subjectContainer = subjectContainer;
    this.subjectImg = subjectImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs. The parent still supplies layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.r4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonSmallSubjectItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // the W2 lookup succeeds and the y3 lookup returns null, the exception reports the resource
    // name for R.id.y3.
    missingId: {
      id = R.id.W2;
      TextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }

      id = R.id.y3;
      TextView entryButton = ViewBindings.findChildViewById(rootView, id);
      if (entryButton == null) {
        break missingId;
      }

      id = R.id.pf;
      View shadowImg = ViewBindings.findChildViewById(rootView, id);
      if (shadowImg == null) {
        break missingId;
      }

      FrameLayout subjectContainer = (FrameLayout) rootView;

      id = R.id.Cg;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      return new ItemHomeCommonSmallSubjectItemViewBinding((FrameLayout) rootView, coverTitle,
          entryButton, shadowImg, subjectContainer, subjectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
