/*
 * Binds layout R.layout.F2, a RelativeLayout root with no children looked up; the same root is
 * exposed both through getRoot() and the public layout field.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class InventoryMultiUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Identical to rootView and, unlike it, public.
   */
  @NonNull
  public final RelativeLayout layout;

  private InventoryMultiUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryMultiUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryMultiUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.F2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryMultiUserLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check is the only failure this bind reports by message; a root of another
    // type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the root itself fills layout, so nothing here can be missing.
    RelativeLayout layout = (RelativeLayout) rootView;

    return new InventoryMultiUserLayoutBinding((RelativeLayout) rootView, layout);
  }
}
