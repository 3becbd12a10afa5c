/*
 * Binds a layout whose root view is itself the replay LinearLayout, so bind does no child lookups
 * and cannot fail on a missing view. Both inflate overloads end in bind, which wraps the single
 * root view.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;

public final class VideoNextReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout ppLayoutReplay;

  private VideoNextReplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ppLayoutReplay) {
    this.rootView = rootView;
    this.ppLayoutReplay = ppLayoutReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNextReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNextReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens by hand below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNextReplayBinding bind(@NonNull View rootView) {
    // A null root is rejected by name before the cast; a root that is not a LinearLayout fails the
    // cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout ppLayoutReplay = (LinearLayout) rootView;

    return new VideoNextReplayBinding((LinearLayout) rootView, ppLayoutReplay);
  }
}
