/*
 * Gives typed access to the seven views of layout_personal_home_detail_top_view, a FrameLayout
 * that holds two top-bar layouts, each with its own back image, plus a shared background view, a
 * user block and a name text. The inflate overloads feed bind, which finds each view under the
 * root in field order and passes them to the private constructor. Any missing id stops the binding
 * with a NullPointerException naming that id, so a built instance has no null fields.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * Holds the views of R.layout.layout_personal_home_detail_top_view: the white and the black top bar
 * over one background, faded into each other while the page scrolls.
 */
public final class LayoutPersonalHomeDetailTopViewBinding implements ViewBinding {
  /**
   * Unlike the list-item bindings, the root here is a FrameLayout, and bind's cast requires it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Declared as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View topBarBackground;

  @NonNull
  public final ImageView topBlackBack;

  @NonNull
  public final LinearLayout topBlackLayout;

  @NonNull
  public final ImageView topWhiteBack;

  @NonNull
  public final LinearLayout topWhiteLayout;

  @NonNull
  public final TextView tvName;

  private LayoutPersonalHomeDetailTopViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llUser, @NonNull View topBarBackground, @NonNull ImageView topBlackBack,
      @NonNull LinearLayout topBlackLayout, @NonNull ImageView topWhiteBack,
      @NonNull LinearLayout topWhiteLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llUser = llUser;
    this.topBarBackground = topBarBackground;
    this.topBlackBack = topBlackBack;
    this.topBlackLayout = topBlackLayout;
    this.topWhiteBack = topWhiteBack;
    this.topWhiteLayout = topWhiteLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater ignores the root tag's layout_ attributes, so the caller must
   * set layout params when adding the view.
   */
  @NonNull
  public static LayoutPersonalHomeDetailTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the view is added to parent only when attachToParent is
   * true, and that case requires a non-null parent.
   */
  @NonNull
  public static LayoutPersonalHomeDetailTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal_home_detail_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalHomeDetailTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out at once with id still set. Example: llUser and
    // topBarBackground are found but topBlackBack is not, so the message names topBlackBack and
    // the remaining four lookups never run.
    missingId: {
      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      View topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      id = R.id.topBlackBack;
      ImageView topBlackBack = ViewBindings.findChildViewById(rootView, id);
      if (topBlackBack == null) {
        break missingId;
      }

      id = R.id.topBlackLayout;
      LinearLayout topBlackLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBlackLayout == null) {
        break missingId;
      }

      id = R.id.topWhiteBack;
      ImageView topWhiteBack = ViewBindings.findChildViewById(rootView, id);
      if (topWhiteBack == null) {
        break missingId;
      }

      id = R.id.topWhiteLayout;
      LinearLayout topWhiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (topWhiteLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If every child is present but the root is not a FrameLayout, this cast throws
      // ClassCastException instead.
      return new LayoutPersonalHomeDetailTopViewBinding((FrameLayout) rootView, llUser,
          topBarBackground, topBlackBack, topBlackLayout, topWhiteBack, topWhiteLayout, tvName);
    }
    // Skipped whenever the block returns, so it only ever reports a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
