/*
 * Binds layout R.layout.i, a LinearLayout root with a single PaperVideoViewGuide, to a typed
 * field. inflate builds the tree and passes it to bind, which looks up the video view and throws a
 * NullPointerException naming R.id.B when it is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewGuide;

public final class ActivityGuideVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaperVideoViewGuide agvVideo;

  private ActivityGuideVideoBinding(@NonNull LinearLayout rootView,
      @NonNull PaperVideoViewGuide agvVideo) {
    this.rootView = rootView;
    this.agvVideo = agvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideVideoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.B;
      PaperVideoViewGuide agvVideo = ViewBindings.findChildViewById(rootView, id);
      if (agvVideo == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after the child is found, so a different root type
      // raises ClassCastException.
      return new ActivityGuideVideoBinding((LinearLayout) rootView, agvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
