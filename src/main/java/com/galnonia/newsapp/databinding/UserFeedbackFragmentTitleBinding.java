/*
 * Binds a title bar whose FrameLayout root contains three required TextViews and a required
 * RelativeLayout. inflate inflates the layout and passes the root to bind. bind looks up each
 * child by id in field order, reuses the root as titleBarFrame, and constructs the holder only
 * after every lookup succeeds. The first child not found stops bind with a NullPointerException
 * naming that child's id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class UserFeedbackFragmentTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView nextStepFeed;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBarFrame;

  @NonNull
  public final RelativeLayout toolBarContainer;

  private UserFeedbackFragmentTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull TextView nextStepFeed, @NonNull TextView title, @NonNull FrameLayout titleBarFrame,
      @NonNull RelativeLayout toolBarContainer) {
    this.rootView = rootView;
    this.back = back;
    this.nextStepFeed = nextStepFeed;
    this.title = title;
    this.titleBarFrame = titleBarFrame;
    this.toolBarContainer = toolBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackFragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately means inflate returns the FrameLayout root itself, so
    // bind always sees the layout's own top view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.n8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackFragmentTitleBinding bind(@NonNull View rootView) {
    int id = R.id.Z;
    // The generic lookup takes its type from this assignment; a child with this id that is not a
    // TextView fails here with ClassCastException.
    TextView back = ViewBindings.findChildViewById(rootView, id);
    if (back == null) {
      // getResourceName gives the id's full package:type/entry name, so the message identifies the
      // missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is overwritten before each lookup so every error branch reports the id it just searched
    // for; with several children missing, only the earliest in this order is named.
    id = R.id.Gb;
    TextView nextStepFeed = ViewBindings.findChildViewById(rootView, id);
    if (nextStepFeed == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.oh;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // titleBarFrame is the root itself, so it and getRoot return the same view; a root that is not
    // a FrameLayout fails this cast.
    FrameLayout titleBarFrame = (FrameLayout) rootView;

    id = R.id.yh;
    // The container is looked up after the root cast, so a wrong root class is reported before a
    // missing container would be.
    RelativeLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolBarContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Every argument has passed its null check or cast by this point, so each field of the
    // returned holder is set.
    return new UserFeedbackFragmentTitleBinding((FrameLayout) rootView, back, nextStepFeed, title,
        titleBarFrame, toolBarContainer);
  }
}
