/*
 * Turns the jishi_detail_header_view layout into a holder with its LinearLayout root and one
 * image. bind looks up center_topic and throws a NullPointerException naming it if absent.
 * Otherwise it returns a binding whose headerContainer and root are the same view.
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

public final class JishiDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerTopic;

  /**
   * Refers to the root itself, so changes made through it and through getRoot reach the same view.
   */
  @NonNull
  public final LinearLayout headerContainer;

  private JishiDetailHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerTopic, @NonNull LinearLayout headerContainer) {
    this.rootView = rootView;
    this.centerTopic = centerTopic;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JishiDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JishiDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.jishi_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JishiDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.center_topic;
      ImageView centerTopic = ViewBindings.findChildViewById(rootView, id);
      if (centerTopic == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so no id check guards this step; a root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout headerContainer = (LinearLayout) rootView;

      return new JishiDetailHeaderViewBinding((LinearLayout) rootView, centerTopic, headerContainer
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
