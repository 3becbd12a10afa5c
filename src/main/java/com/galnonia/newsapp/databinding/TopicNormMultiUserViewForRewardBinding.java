/*
 * Binds a layout whose RelativeLayout root contains one required ImageView. inflate inflates the
 * resource and hands the root to bind, which finds the ImageView by id, throws if it is missing,
 * and otherwise wraps both views in the holder.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class TopicNormMultiUserViewForRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authorImg;

  private TopicNormMultiUserViewForRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView authorImg) {
    this.rootView = rootView;
    this.authorImg = authorImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicNormMultiUserViewForRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicNormMultiUserViewForRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards means inflate returns the new RelativeLayout, not the
    // parent, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.k8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicNormMultiUserViewForRewardBinding bind(@NonNull View rootView) {
    int id = R.id.V;
    // The lookup covers the root's children, not the root; a child with this id that is not an
    // ImageView fails at this assignment with ClassCastException.
    ImageView authorImg = ViewBindings.findChildViewById(rootView, id);
    if (authorImg == null) {
      // getResourceName turns the numeric id into its full package:type/entry name so the failure
      // message says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only here, after the child check, so a missing child is reported before a
    // wrong root class would be.
    return new TopicNormMultiUserViewForRewardBinding((RelativeLayout) rootView, authorImg);
  }
}
