/*
 * Binds a LinearLayout top bar to final fields: a back image inside its own LinearLayout
 * container, a second image and a title text. inflate builds the root, and bind resolves the four
 * children by id in a set order, then passes them with the root to the private constructor. The
 * first lookup that returns null ends the block, and the error reports that id. topBarContainer is
 * the root itself.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class PostTopBarVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout topBackContainer;

  @NonNull
  public final LinearLayout topBarContainer;

  @NonNull
  public final ImageView topOther;

  @NonNull
  public final TextView topTitle;

  private PostTopBarVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView topBack,
      @NonNull LinearLayout topBackContainer, @NonNull LinearLayout topBarContainer,
      @NonNull ImageView topOther, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topBack = topBack;
    this.topBackContainer = topBackContainer;
    this.topBarContainer = topBarContainer;
    this.topOther = topOther;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTopBarVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTopBarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R7, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the inflate above passed false, so the view is added
      // to parent only once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTopBarVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order topBack, topBackContainer, topOther, topTitle; with the first two
    // present and topOther absent, id is R.id.Sh when the block is left, and that name appears in
    // the message.
    missingId: {
      id = R.id.Bh;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.Ch;
      LinearLayout topBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBackContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by lookup, so it has no id check.
      LinearLayout topBarContainer = (LinearLayout) rootView;

      id = R.id.Sh;
      ImageView topOther = ViewBindings.findChildViewById(rootView, id);
      if (topOther == null) {
        break missingId;
      }

      id = R.id.ai;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      return new PostTopBarVideoBinding((LinearLayout) rootView, topBack, topBackContainer,
          topBarContainer, topOther, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
