/*
 * Binds the splash screen's ConstraintLayout tree, exposing four looked-up child views plus the
 * root itself as contentLayout. Both inflate overloads inflate R.layout.B and end in bind. bind
 * checks each looked-up id in turn and throws with the missing id's resource name if any is
 * absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;

/**
 * 启动页面
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advertiseImage;

  @NonNull
  public final FrameLayout advertiseViewContainer;

  /**
   * Same object as rootView. It is the root cast directly, so it has no id lookup and can never
   * cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeTextView countDown;

  @NonNull
  public final TextView splashDesc;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advertiseImage, @NonNull FrameLayout advertiseViewContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeTextView countDown,
      @NonNull TextView splashDesc) {
    this.rootView = rootView;
    this.advertiseImage = advertiseImage;
    this.advertiseViewContainer = advertiseViewContainer;
    this.contentLayout = contentLayout;
    this.countDown = countDown;
    this.splashDesc = splashDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.u;
      ImageView advertiseImage = ViewBindings.findChildViewById(rootView, id);
      if (advertiseImage == null) {
        break missingId;
      }

      id = R.id.w;
      FrameLayout advertiseViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertiseViewContainer == null) {
        break missingId;
      }

      // Taken from rootView rather than found by id, so it sits between two lookups without
      // changing id. If the root is not a ConstraintLayout, this cast throws before countDown is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.S2;
      ShapeTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView splashDesc = ViewBindings.findChildViewById(rootView, id);
      if (splashDesc == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, advertiseImage,
          advertiseViewContainer, contentLayout, countDown, splashDesc);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
