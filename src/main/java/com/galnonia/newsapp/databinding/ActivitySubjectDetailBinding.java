/*
 * Binds the activity_subject_detail layout, a ConstraintLayout root holding one ViewPager, to
 * typed fields; inflate builds the layout and hands it to bind, which looks up the pager and
 * throws if it is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.R;

public final class ActivitySubjectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySubjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params; the root is
    // attached only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // If view_pager is missing, break leaves the block with id still set to R.id.view_pager, so
    // the message names that resource.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws
      // ClassCastException.
      return new ActivitySubjectDetailBinding((ConstraintLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
