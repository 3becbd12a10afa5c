/*
 * Gives typed access to the views of layout B0, whose root must be a DialogGrayFragment. Both
 * inflate overloads produce the tree and hand it to bind. bind resolves the children in the order
 * G2, u8, pa, Kb, Hd and builds the binding only when all five are found. A missing id ends the
 * search at once with a NullPointerException carrying its resource name, so later ids are not
 * checked.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogPrivacyPolicyGuideBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeTextView know;

  /**
   * Looked up like the others with findChildViewById, which searches each child subtree of the
   * root but not the root itself, so this scroll view can be nested at any depth below the root.
   */
  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final ShapeTextView notToUse;

  @NonNull
  public final TextView privacyPolicyTitle;

  private DialogPrivacyPolicyGuideBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView content, @NonNull ShapeTextView know,
      @NonNull NestedScrollView mNestedScrollView, @NonNull ShapeTextView notToUse,
      @NonNull TextView privacyPolicyTitle) {
    this.rootView = rootView;
    this.content = content;
    this.know = know;
    this.mNestedScrollView = mNestedScrollView;
    this.notToUse = notToUse;
    this.privacyPolicyTitle = privacyPolicyTitle;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false and then calling addView only when asked keeps
    // the attach step explicit; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it names the view that was not
    // found; for example, a missing pa is reported even though G2 and u8 were found.
    missingId: {
      id = R.id.G2;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.u8;
      ShapeTextView know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = R.id.pa;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.Kb;
      ShapeTextView notToUse = ViewBindings.findChildViewById(rootView, id);
      if (notToUse == null) {
        break missingId;
      }

      id = R.id.Hd;
      TextView privacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // DialogGrayFragment.
      return new DialogPrivacyPolicyGuideBinding((DialogGrayFragment) rootView, content, know,
          mNestedScrollView, notToUse, privacyPolicyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
