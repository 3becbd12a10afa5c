/*
 * Binds R.layout.u6, a LinearLayout with eight required children, to typed fields: a loading view,
 * a FrameLayout, three TextViews, a ProgressBar, a SeekBar and an ImageView. inflate produces the
 * tree and delegates to bind. bind looks up the children one at a time in a fixed order and
 * constructs the binding only when all eight are present. The first absent id stops the sequence,
 * so the exception names just that view even if later ones are missing too.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.audio.global.view.AudioLoadingView;

public final class LayoutNormDetailAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioLoadingView ndaLoading;

  @NonNull
  public final FrameLayout ppAudioContainer;

  @NonNull
  public final TextView ppAudioDuration;

  @NonNull
  public final ProgressBar ppAudioLoading;

  @NonNull
  public final SeekBar ppAudioSeekBar;

  @NonNull
  public final ImageView ppAudioStart;

  @NonNull
  public final TextView ppAudioTime;

  @NonNull
  public final TextView ppAudioTitle;

  private LayoutNormDetailAudioBinding(@NonNull LinearLayout rootView,
      @NonNull AudioLoadingView ndaLoading, @NonNull FrameLayout ppAudioContainer,
      @NonNull TextView ppAudioDuration, @NonNull ProgressBar ppAudioLoading,
      @NonNull SeekBar ppAudioSeekBar, @NonNull ImageView ppAudioStart,
      @NonNull TextView ppAudioTime, @NonNull TextView ppAudioTitle) {
    this.rootView = rootView;
    this.ndaLoading = ndaLoading;
    this.ppAudioContainer = ppAudioContainer;
    this.ppAudioDuration = ppAudioDuration;
    this.ppAudioLoading = ppAudioLoading;
    this.ppAudioSeekBar = ppAudioSeekBar;
    this.ppAudioStart = ppAudioStart;
    this.ppAudioTime = ppAudioTime;
    this.ppAudioTitle = ppAudioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormDetailAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormDetailAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormDetailAudioBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in id.
    int id;
    // id is reassigned before every lookup, so on a break it still names the view whose lookup
    // returned null. The order of these steps decides which missing view is reported.
    missingId: {
      id = R.id.Bb;
      // The lookup result is typed by assignment. A view with this id but another class fails with
      // ClassCastException instead of returning null.
      AudioLoadingView ndaLoading = ViewBindings.findChildViewById(rootView, id);
      if (ndaLoading == null) {
        break missingId;
      }

      id = R.id.Vc;
      FrameLayout ppAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppAudioContainer == null) {
        break missingId;
      }

      id = R.id.Wc;
      TextView ppAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (ppAudioDuration == null) {
        break missingId;
      }

      id = R.id.Xc;
      ProgressBar ppAudioLoading = ViewBindings.findChildViewById(rootView, id);
      if (ppAudioLoading == null) {
        break missingId;
      }

      id = R.id.Yc;
      // The SeekBar and ProgressBar are separate required views; losing either from the layout
      // stops binding at this point, not silently later.
      SeekBar ppAudioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ppAudioSeekBar == null) {
        break missingId;
      }

      id = R.id.Zc;
      ImageView ppAudioStart = ViewBindings.findChildViewById(rootView, id);
      if (ppAudioStart == null) {
        break missingId;
      }

      id = R.id.ad;
      TextView ppAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (ppAudioTime == null) {
        break missingId;
      }

      id = R.id.bd;
      TextView ppAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (ppAudioTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to LinearLayout here, after
      // the lookups, so a missing child is reported before a wrong root type.
      return new LayoutNormDetailAudioBinding((LinearLayout) rootView, ndaLoading,
          ppAudioContainer, ppAudioDuration, ppAudioLoading, ppAudioSeekBar, ppAudioStart,
          ppAudioTime, ppAudioTitle);
    }
    // Any of the eight breaks lands here; the last assigned id is converted to its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
