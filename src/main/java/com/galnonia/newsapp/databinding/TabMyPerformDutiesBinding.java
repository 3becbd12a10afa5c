/*
 * Binds a layout whose only bound view is its root TextView, so the holder exposes nothing but
 * getRoot. The inflate overloads inflate the layout and pass its root through bind.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class TabMyPerformDutiesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TabMyPerformDutiesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMyPerformDutiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMyPerformDutiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflating with false keeps the returned view the TextView rather
    // than the parent it may be added to.
    View root = inflater.inflate(R.layout.f8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMyPerformDutiesBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView before the cast runs; a non-TextView
    // root fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabMyPerformDutiesBinding((TextView) rootView);
  }
}
