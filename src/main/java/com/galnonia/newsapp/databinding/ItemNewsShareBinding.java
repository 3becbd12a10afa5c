/*
 * Binds the item_news_share layout, a LinearLayout root with four required ImageView children.
 * inflate loads the layout and hands it to bind, which finds each child by ID under the root. A
 * missing child raises a NullPointerException with the resource name of the first one missing;
 * otherwise the views are wrapped in a holder reached through its public fields and getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemNewsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoments;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWeibo;

  private ItemNewsShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoments,
      @NonNull ImageView ivPoster, @NonNull ImageView ivWechat, @NonNull ImageView ivWeibo) {
    this.rootView = rootView;
    this.ivMoments = ivMoments;
    this.ivPoster = ivPoster;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing here attaches the returned root, so the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Checks follow field order, so with iv_moments and iv_weibo both missing the message names
      // iv_moments, the first one reached.
      id = R.id.iv_moments;
      ImageView ivMoments = ViewBindings.findChildViewById(rootView, id);
      if (ivMoments == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_weibo;
      ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivWeibo == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ItemNewsShareBinding((LinearLayout) rootView, ivMoments, ivPoster, ivWechat,
          ivWeibo);
    }
    // id still holds the last ID assigned before the break, which is the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
