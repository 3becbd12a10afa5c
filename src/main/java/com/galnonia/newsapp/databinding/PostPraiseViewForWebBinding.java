/*
 * Gives typed access to the three views of post_praise_view_for_web: a LottieAnimationView, an
 * ImageView and a TextView. Every inflate path ends in bind, which finds each view under the root
 * and passes them to the private constructor. If any view is missing, bind throws a
 * NullPointerException naming that id, so an instance never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galnonia.newsapp.R;

/**
 * Holds the views of R.layout.post_praise_view_for_web: praise icon, its animation and the count.
 */
public final class PostPraiseViewForWebBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Requires the layout to use the Lottie library's view class under this id.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ImageView postPraiseImg;

  @NonNull
  public final TextView postPraiseTxt;

  private PostPraiseViewForWebBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnimation, @NonNull ImageView postPraiseImg,
      @NonNull TextView postPraiseTxt) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.postPraiseImg = postPraiseImg;
    this.postPraiseTxt = postPraiseTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPraiseViewForWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the new view its layout params but gets it as a child only when
   * attachToParent is true, in which case the parent must not be null.
   */
  @NonNull
  public static PostPraiseViewForWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_praise_view_for_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPraiseViewForWebBinding bind(@NonNull View rootView) {
    int id;
    // Checks lottieAnimation, then postPraiseImg, then postPraiseTxt, and breaks at the first view
    // not found, leaving its id in id.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.postPraiseImg;
      ImageView postPraiseImg = ViewBindings.findChildViewById(rootView, id);
      if (postPraiseImg == null) {
        break missingId;
      }

      id = R.id.postPraiseTxt;
      TextView postPraiseTxt = ViewBindings.findChildViewById(rootView, id);
      if (postPraiseTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PostPraiseViewForWebBinding((LinearLayout) rootView, lottieAnimation,
          postPraiseImg, postPraiseTxt);
    }
    // Not reached on success, because the block returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
