/*
 * Binds the inflated video item layout to typed fields for its thumbnail, start and delete icons,
 * progress bar, state and failure texts, and a shadow view. Callers use the inflate overloads to
 * build the layout and bind in one step, or call bind on a root they already hold. bind looks up
 * all seven children in a fixed order and stops at the first one that is absent. It then throws a
 * NullPointerException carrying that view's resource name, so a partly matching layout never
 * yields a holder with null fields.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LeakNewsItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView videoDelete;

  @NonNull
  public final TextView videoFail;

  @NonNull
  public final ProgressBar videoProgress;

  /**
   * Declared as a plain View, so the layout may use any view type for the shadow without changing
   * this field.
   */
  @NonNull
  public final View videoShadow;

  @NonNull
  public final ImageView videoStart;

  @NonNull
  public final TextView videoState;

  @NonNull
  public final ImageView videoThumb;

  private LeakNewsItemVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView videoDelete,
      @NonNull TextView videoFail, @NonNull ProgressBar videoProgress, @NonNull View videoShadow,
      @NonNull ImageView videoStart, @NonNull TextView videoState, @NonNull ImageView videoThumb) {
    this.rootView = rootView;
    this.videoDelete = videoDelete;
    this.videoFail = videoFail;
    this.videoProgress = videoProgress;
    this.videoShadow = videoShadow;
    this.videoStart = videoStart;
    this.videoState = videoState;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeakNewsItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment, so the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeakNewsItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView instead of being passed to the inflater, so
    // inflate always returns the layout's own root; a null parent with attachToParent true fails
    // in addView.
    View root = inflater.inflate(R.layout.leak_news_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeakNewsItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field declaration order, and the first null jumps past the return. For
    // example, if both video_fail and video_state are absent, the error names video_fail, because
    // the search never reaches video_state.
    missingId: {
      id = R.id.video_delete;
      ImageView videoDelete = ViewBindings.findChildViewById(rootView, id);
      if (videoDelete == null) {
        break missingId;
      }

      id = R.id.video_fail;
      TextView videoFail = ViewBindings.findChildViewById(rootView, id);
      if (videoFail == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_shadow;
      View videoShadow = ViewBindings.findChildViewById(rootView, id);
      if (videoShadow == null) {
        break missingId;
      }

      id = R.id.video_start;
      ImageView videoStart = ViewBindings.findChildViewById(rootView, id);
      if (videoStart == null) {
        break missingId;
      }

      id = R.id.video_state;
      TextView videoState = ViewBindings.findChildViewById(rootView, id);
      if (videoState == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, even after all
      // seven children have been found.
      return new LeakNewsItemVideoBinding((FrameLayout) rootView, videoDelete, videoFail,
          videoProgress, videoShadow, videoStart, videoState, videoThumb);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
