/*
 * Binds the item_subject_see_more layout, a LinearLayout root holding one required see_more
 * TextView. bind looks that view up and reuses the root as seeMoreContainer. It throws
 * NullPointerException naming see_more when that view is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemSubjectSeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seeMore;

  /**
   * Same object as getRoot(), assigned from the root cast in bind.
   */
  @NonNull
  public final LinearLayout seeMoreContainer;

  private ItemSubjectSeeMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView seeMore,
      @NonNull LinearLayout seeMoreContainer) {
    this.rootView = rootView;
    this.seeMore = seeMore;
    this.seeMoreContainer = seeMoreContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only gives the root its LayoutParams; attaching follows and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_subject_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectSeeMoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // Needs no null check; a root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout seeMoreContainer = (LinearLayout) rootView;

      return new ItemSubjectSeeMoreBinding((LinearLayout) rootView, seeMore, seeMoreContainer);
    }
    // Only see_more can lead here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
