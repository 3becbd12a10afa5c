/*
 * Gives typed access to the views of the activity_works_show layout, so callers use fields instead
 * of repeated findViewById calls. Either inflate overload turns the layout resource into a view
 * tree and passes it to bind. bind finds ten required descendants by ID, casts the root to
 * ConstraintLayout and builds the holder through the private constructor. Since the constructor is
 * reached only after every lookup succeeds, each public field is non-null on any instance. A
 * layout lacking one of the IDs fails inside bind with a NullPointerException that names it.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.NewVideoViewNext;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityWorksShowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; imageRoot and mediaRoot are descendants of it,
   * not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Banner bannerPreview;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View fakeStatuesBar;

  @NonNull
  public final ConstraintLayout imageRoot;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ConstraintLayout mediaRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final NewVideoViewNext videoView;

  private ActivityWorksShowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageView back, @NonNull Banner bannerPreview, @NonNull TextView desc,
      @NonNull View fakeStatuesBar, @NonNull ConstraintLayout imageRoot,
      @NonNull TextView indicator, @NonNull ConstraintLayout mediaRoot, @NonNull TextView title,
      @NonNull NewVideoViewNext videoView) {
    this.rootView = rootView;
    this.author = author;
    this.back = back;
    this.bannerPreview = bannerPreview;
    this.desc = desc;
    this.fakeStatuesBar = fakeStatuesBar;
    this.imageRoot = imageRoot;
    this.indicator = indicator;
    this.mediaRoot = mediaRoot;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached;
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityWorksShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams for
    // the parent's type. Attaching is left to the addView below so that root is the layout's own
    // root; inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.activity_works_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksShowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the ID that was not
    // found. For example, if author is present but back is absent, id equals R.id.back at the
    // break and the message names back.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_preview;
      Banner bannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (bannerPreview == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.fake_statues_bar;
      View fakeStatuesBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatuesBar == null) {
        break missingId;
      }

      id = R.id.image_root;
      ConstraintLayout imageRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageRoot == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.media_root;
      ConstraintLayout mediaRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      NewVideoViewNext videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all ten children were found.
      return new ActivityWorksShowBinding((ConstraintLayout) rootView, author, back, bannerPreview,
          desc, fakeStatuesBar, imageRoot, indicator, mediaRoot, title, videoView);
    }
    // Turns the numeric ID into its resource name for a readable message; only the first missing
    // ID in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
