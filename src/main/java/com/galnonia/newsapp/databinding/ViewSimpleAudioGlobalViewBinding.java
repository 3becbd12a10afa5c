/*
 * Binds a layout whose root is itself an AudioGlobalView and that exposes no child fields. inflate
 * builds the view detached, optionally adds it to the parent, and passes it to bind. bind only
 * checks for null and casts.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.audio.global.view.AudioGlobalView;

public final class ViewSimpleAudioGlobalViewBinding implements ViewBinding {
  @NonNull
  private final AudioGlobalView rootView;

  private ViewSimpleAudioGlobalViewBinding(@NonNull AudioGlobalView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AudioGlobalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleAudioGlobalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleAudioGlobalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_audio_global_view, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleAudioGlobalViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id-based error, so a null root is reported directly under
    // the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be an AudioGlobalView; any other view type throws
    // ClassCastException.
    return new ViewSimpleAudioGlobalViewBinding((AudioGlobalView) rootView);
  }
}
