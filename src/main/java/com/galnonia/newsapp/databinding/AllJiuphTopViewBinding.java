/*
 * Gives typed access to the all_jiuph_top_view layout, whose RelativeLayout root holds two images
 * and a title text. inflate builds the tree and bind looks up the three descendants by ID,
 * stopping with a NullPointerException that names the first one absent. The root is exposed twice,
 * as getRoot() and as topBarContainer.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class AllJiuphTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final RelativeLayout topBarContainer;

  @NonNull
  public final ImageView topSearch;

  @NonNull
  public final TextView topTitle;

  private AllJiuphTopViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topBack,
      @NonNull RelativeLayout topBarContainer, @NonNull ImageView topSearch,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topBack = topBack;
    this.topBarContainer = topBarContainer;
    this.topSearch = topSearch;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllJiuphTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllJiuphTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only derives LayoutParams from parent; addView below
    // attaches, and bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.all_jiuph_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllJiuphTopViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // If topBack is missing, id is R.id.top_back at the break, so the error names top_back.
    missingId: {
      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // The root itself serves as topBarContainer rather than being searched for, so this step has
      // no failure path. topBarContainer and getRoot() are the same object.
      RelativeLayout topBarContainer = (RelativeLayout) rootView;

      id = R.id.top_search;
      ImageView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new AllJiuphTopViewBinding((RelativeLayout) rootView, topBack, topBarContainer,
          topSearch, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
