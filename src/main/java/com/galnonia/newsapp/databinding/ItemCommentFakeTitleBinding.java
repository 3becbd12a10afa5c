/*
 * Wraps the item_comment_fake_title layout, whose only bound view is its LinearLayout root. The
 * inflate methods inflate the layout and call bind, which checks only for null and casts,
 * performing no child lookups.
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

public final class ItemCommentFakeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCommentFakeTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentFakeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFakeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached afterwards only on request; attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_comment_fake_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFakeTitleBinding bind(@NonNull View rootView) {
    // Since there are no children to look up, a null rootView is the only missing-view case, and
    // it is reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommentFakeTitleBinding((LinearLayout) rootView);
  }
}
