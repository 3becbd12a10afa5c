/*
 * Binds layout C7, whose root is a LinearLayout holding a praise container, its image and its
 * text. inflate builds the tree and can attach it, then bind looks up IDs Jc, Mc and Nc under the
 * root. A missing ID makes bind throw a NullPointerException with the first missing one's name.
 * Unlike the bar bindings, this one casts the root to LinearLayout.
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

/**
 * 资讯点赞view
 */
public final class PostPraiseViewForBottomBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the root cast to LinearLayout for both arguments.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout postPraise;

  @NonNull
  public final ImageView postPraiseImg;

  @NonNull
  public final TextView postPraiseTxt;

  private PostPraiseViewForBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout postPraise,
      @NonNull ImageView postPraiseImg, @NonNull TextView postPraiseTxt) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.postPraise = postPraise;
    this.postPraiseImg = postPraiseImg;
    this.postPraiseTxt = postPraiseTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPraiseViewForBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPraiseViewForBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams unless attachToParent is true, in which case it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.C7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPraiseViewForBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run Jc, Mc, Nc, with id assigned before each one. If Mc and Nc are both absent,
    // the error reports Mc.
    missingId: {
      id = R.id.Jc;
      LinearLayout postPraise = ViewBindings.findChildViewById(rootView, id);
      if (postPraise == null) {
        break missingId;
      }

      id = R.id.Mc;
      ImageView postPraiseImg = ViewBindings.findChildViewById(rootView, id);
      if (postPraiseImg == null) {
        break missingId;
      }

      id = R.id.Nc;
      TextView postPraiseTxt = ViewBindings.findChildViewById(rootView, id);
      if (postPraiseTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if C7's root is not a LinearLayout, for example if it is a
      // FrameLayout like the bar layouts.
      LinearLayout bottomBar = (LinearLayout) rootView;

      return new PostPraiseViewForBottomBinding((LinearLayout) rootView, bottomBar, postPraise,
          postPraiseImg, postPraiseTxt);
    }
    // Reached only through a break; the message carries the full resource name of the first ID not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
