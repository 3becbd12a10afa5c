/*
 * Gives typed access to seven child views of the layout R.layout.k0, whose root view must be a
 * DialogGrayFragment. Callers can use inflate, which inflates the layout and passes the new root
 * to bind. They can also call bind on a root they inflated themselves. bind looks up each view by
 * id in a fixed order and constructs the binding only when all seven are found, so every field of
 * a returned binding is non-null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogFragmentSharePosterCardBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final FrameLayout mLayoutContainer;

  @NonNull
  public final AppCompatTextView mShareBtnCancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvShareIcon;

  @NonNull
  public final View shareLine;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogFragmentSharePosterCardBinding(@NonNull DialogGrayFragment rootView,
      @NonNull LinearLayout llBottomContainer, @NonNull FrameLayout mLayoutContainer,
      @NonNull AppCompatTextView mShareBtnCancel, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvShareIcon, @NonNull View shareLine, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.llBottomContainer = llBottomContainer;
    this.mLayoutContainer = mLayoutContainer;
    this.mShareBtnCancel = mShareBtnCancel;
    this.progressBar = progressBar;
    this.rvShareIcon = rvShareIcon;
    this.shareLine = shareLine;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSharePosterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSharePosterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the root's layout params are
    // generated for it, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.k0, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSharePosterCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still holding the id just tried. For
    // example, if R.id.Md is absent, the message names it and R.id.df, yf and vl are never
    // searched.
    missingId: {
      id = R.id.z9;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.Ea;
      FrameLayout mLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutContainer == null) {
        break missingId;
      }

      id = R.id.Fa;
      AppCompatTextView mShareBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtnCancel == null) {
        break missingId;
      }

      id = R.id.Md;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.df;
      RecyclerView rvShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvShareIcon == null) {
        break missingId;
      }

      id = R.id.yf;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.vl;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, and it throws ClassCastException if
      // the root is another view type.
      return new DialogFragmentSharePosterCardBinding((DialogGrayFragment) rootView,
          llBottomContainer, mLayoutContainer, mShareBtnCancel, progressBar, rvShareIcon, shareLine,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
