/*
 * Wraps the item_subject_no_more_footer layout root and exposes no child views. inflate forwards
 * the built tree to bind, which only checks for null and casts.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.SubjectDetailMoreSubjectLayout;

public final class ItemSubjectNoMoreFooterBinding implements ViewBinding {
  @NonNull
  private final SubjectDetailMoreSubjectLayout rootView;

  private ItemSubjectNoMoreFooterBinding(@NonNull SubjectDetailMoreSubjectLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SubjectDetailMoreSubjectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject_no_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectNoMoreFooterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check is what turns a null root
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SubjectDetailMoreSubjectLayout.
    return new ItemSubjectNoMoreFooterBinding((SubjectDetailMoreSubjectLayout) rootView);
  }
}
