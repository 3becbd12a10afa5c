/*
 * Maps a FrameLayout-rooted layout onto ten final view fields: two image views, two linear
 * layouts, two text views, a ScrollEditText, two RecyclerViews and a VideoPreviewView. inflate
 * produces the tree, optionally attaches it to a parent, and hands it to bind. bind searches the
 * root for each child ID in turn and either builds the binding with all ten or throws for the
 * first one missing.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.view.VideoPreviewView;
import com.galnonia.newsapp.ui.mine.leaknews.widget.ScrollEditText;

public final class FragmentUserFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind after a cast to FrameLayout, which fails
   * for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final ImageView chooseVideo;

  @NonNull
  public final TextView complete;

  /**
   * Typed as ScrollEditText, so the view found under R.id.H3 must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ScrollEditText feedbackContent;

  @NonNull
  public final TextView fpmStatistics;

  /**
   * imageRecycler and videoRecycler share a type and are distinguished only by R.id.t6 and
   * R.id.hl.
   */
  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final VideoPreviewView leakPreview;

  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final RecyclerView videoRecycler;

  private FragmentUserFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chooseImage, @NonNull LinearLayout chooseLayout,
      @NonNull ImageView chooseVideo, @NonNull TextView complete,
      @NonNull ScrollEditText feedbackContent, @NonNull TextView fpmStatistics,
      @NonNull RecyclerView imageRecycler, @NonNull VideoPreviewView leakPreview,
      @NonNull LinearLayout statisticsLayout, @NonNull RecyclerView videoRecycler) {
    this.rootView = rootView;
    this.chooseImage = chooseImage;
    this.chooseLayout = chooseLayout;
    this.chooseVideo = chooseVideo;
    this.complete = complete;
    this.feedbackContent = feedbackContent;
    this.fpmStatistics = fpmStatistics;
    this.imageRecycler = imageRecycler;
    this.leakPreview = leakPreview;
    this.statisticsLayout = statisticsLayout;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the root then has no container layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the call returns the layout's own root rather than the
    // parent, which bind requires; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Children are resolved in the order they are declared; the first null breaks out with id
      // still set to that lookup.
      id = R.id.w1;
      ImageView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.x1;
      LinearLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView chooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (chooseVideo == null) {
        break missingId;
      }

      id = R.id.y2;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.H3;
      ScrollEditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.z4;
      TextView fpmStatistics = ViewBindings.findChildViewById(rootView, id);
      if (fpmStatistics == null) {
        break missingId;
      }

      id = R.id.t6;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.Z8;
      VideoPreviewView leakPreview = ViewBindings.findChildViewById(rootView, id);
      if (leakPreview == null) {
        break missingId;
      }

      id = R.id.ug;
      LinearLayout statisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.hl;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // Every lookup found its view, so the binding is created with all ten children and the cast
      // root.
      return new FragmentUserFeedbackBinding((FrameLayout) rootView, chooseImage, chooseLayout,
          chooseVideo, complete, feedbackContent, fpmStatistics, imageRecycler, leakPreview,
          statisticsLayout, videoRecycler);
    }
    // Example: if only statisticsLayout is absent, the first eight lookups pass, id is R.id.ug
    // here, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
