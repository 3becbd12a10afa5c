/*
 * Wraps the vertical-video layout so callers reach its eight child views through typed fields
 * instead of repeated id lookups. Callers either use one of the two inflate methods, which both
 * end in bind, or pass an already inflated view straight to bind. bind resolves every child by id
 * once and hands them all to the private constructor, so a binding object exists only when every
 * view was found. Otherwise bind throws and names the absent id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.verticalvideo.VerticalVideoView;
import com.galnonia.newsapp.widget.progress.SeekProgressBar;

public final class VertivalVideoLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed through getRoot, so callers can attach or
   * measure the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout postComment;

  @NonNull
  public final SeekProgressBar seekBar;

  @NonNull
  public final LinearLayout timeRoot;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VerticalVideoView videoView;

  private VertivalVideoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout postComment,
      @NonNull SeekProgressBar seekBar, @NonNull LinearLayout timeRoot,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime,
      @NonNull VerticalVideoView videoView) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llBottom = llBottom;
    this.postComment = postComment;
    this.seekBar = seekBar;
    this.timeRoot = timeRoot;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VertivalVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VertivalVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for that
    // container. Passing false keeps the inflater from attaching the root; attachment is done
    // below instead.
    View root = inflater.inflate(R.layout.vertival_video_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VertivalVideoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each break leaves the block with id still holding the id that failed, so the code after the
    // block knows which one to name.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.post_comment;
      RelativeLayout postComment = ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.time_root;
      LinearLayout timeRoot = ViewBindings.findChildViewById(rootView, id);
      if (timeRoot == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      VerticalVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new VertivalVideoLayoutBinding((ConstraintLayout) rootView, ivMore, llBottom,
          postComment, seekBar, timeRoot, tvCurrentTime, tvTotalTime, videoView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form. For example, if
    // every view but tv_total_time is found, id still holds R.id.tv_total_time and the message
    // ends with ":id/tv_total_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
