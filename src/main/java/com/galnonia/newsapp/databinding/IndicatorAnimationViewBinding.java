/*
 * Binds layout R.layout.D2, whose root is itself a ProgressBar with no child views bound; bind
 * only checks the root for null and casts it.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class IndicatorAnimationViewBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private IndicatorAnimationViewBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    // Returns the ProgressBar itself, the only view this binding holds.
    return rootView;
  }

  @NonNull
  public static IndicatorAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.D2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorAnimationViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case reported by this
    // NullPointerException; a root that is not a ProgressBar throws ClassCastException on the next
    // line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IndicatorAnimationViewBinding((ProgressBar) rootView);
  }
}
