/*
 * Binds a layout made of a single TextView, which serves both as the root and as the text1 field.
 * inflate creates it detached, optionally adds it to the parent, and calls bind, which checks for
 * null and casts the root for each field.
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

public final class ViewSimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ViewSimpleTextBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_text, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills text1, so it is cast rather than looked up among descendants. text1
    // and getRoot are the same object.
    TextView text1 = (TextView) rootView;

    return new ViewSimpleTextBinding((TextView) rootView, text1);
  }
}
