/*
 * Turns the jishi_detail_top_view layout into a holder for a back image, a topic image and the
 * LinearLayout root that contains them. bind looks up top_back, takes the root as topBarContainer,
 * then looks up top_topic. It throws a NullPointerException that names the first missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class JishiDetailTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topBack;

  /**
   * The same object getRoot returns; it is filled from the root by cast rather than by id.
   */
  @NonNull
  public final LinearLayout topBarContainer;

  @NonNull
  public final ImageView topTopic;

  private JishiDetailTopViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView topBack,
      @NonNull LinearLayout topBarContainer, @NonNull ImageView topTopic) {
    this.rootView = rootView;
    this.topBack = topBack;
    this.topBarContainer = topBarContainer;
    this.topTopic = topTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JishiDetailTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JishiDetailTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jishi_detail_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JishiDetailTopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // Placed between the two lookups, so a root of the wrong type is reported as
      // ClassCastException only after top_back was found.
      LinearLayout topBarContainer = (LinearLayout) rootView;

      id = R.id.top_topic;
      ImageView topTopic = ViewBindings.findChildViewById(rootView, id);
      if (topTopic == null) {
        break missingId;
      }

      return new JishiDetailTopViewBinding((LinearLayout) rootView, topBack, topBarContainer,
          topTopic);
    }
    // id was last set by whichever lookup failed, so it is R.id.top_back or R.id.top_topic, never
    // an id of the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
