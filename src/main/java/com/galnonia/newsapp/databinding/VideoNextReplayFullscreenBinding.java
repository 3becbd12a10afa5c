/*
 * Wraps a fullscreen replay layout whose root is the replay LinearLayout itself, so binding needs
 * no id lookups and has no missing-view error. Both inflate overloads build the hierarchy and pass
 * its root to bind.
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

public final class VideoNextReplayFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, not a child; it and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout ppLayoutReplay;

  private VideoNextReplayFullscreenBinding(@NonNull LinearLayout rootView,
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
  public static VideoNextReplayFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNextReplayFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without adding the
    // view; the flag is honoured by the addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.w8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNextReplayFullscreenBinding bind(@NonNull View rootView) {
    // Guards a null argument explicitly; any non-null root that is not a LinearLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout ppLayoutReplay = (LinearLayout) rootView;

    return new VideoNextReplayFullscreenBinding((LinearLayout) rootView, ppLayoutReplay);
  }
}
