/*
 * Binds a publishing form layout, whose root is a FrameLayout, to one object holding the binding
 * of an included layout and nineteen typed views, among them three EditTexts, a ProgressBar, a
 * Button, several ImageViews and TextViews, and layout containers. inflate inflates the layout and
 * passes its root to bind, which finds each view by id in field order and throws
 * NullPointerException naming the first id that is missing. An instance is built only after all
 * twenty lookups succeed, so every public field is non-null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityDefaultHeadBinding activityDefaultHead;

  @NonNull
  public final EditText author;

  @NonNull
  public final ProgressBar avPublishProgress;

  @NonNull
  public final RelativeLayout coverRoot;

  @NonNull
  public final EditText desc;

  @NonNull
  public final TextView editCover;

  @NonNull
  public final TextView groupPic;

  @NonNull
  public final LinearLayout groupPictureRoot;

  @NonNull
  public final HorizontalScrollView groupPictureScroll;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView previewVideo;

  @NonNull
  public final TextView progressStr;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView uploadFailureStr;

  @NonNull
  public final TextView video;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoCoverClose;

  @NonNull
  public final RelativeLayout videoOperationRoot;

  /**
   * Parameters follow the field order; two views of the same type, such as two TextViews, can be
   * swapped here and still compile, so the order must match the assignments below.
   */
  private ActivityPublishBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityDefaultHeadBinding activityDefaultHead, @NonNull EditText author,
      @NonNull ProgressBar avPublishProgress, @NonNull RelativeLayout coverRoot,
      @NonNull EditText desc, @NonNull TextView editCover, @NonNull TextView groupPic,
      @NonNull LinearLayout groupPictureRoot,
      @NonNull HorizontalScrollView groupPictureScroll, @NonNull ImageView permissionIcon,
      @NonNull TextView previewVideo, @NonNull TextView progressStr, @NonNull Button submit,
      @NonNull EditText titleEdit, @NonNull TextView tvAgree, @NonNull TextView uploadFailureStr,
      @NonNull TextView video, @NonNull ImageView videoCover, @NonNull ImageView videoCoverClose,
      @NonNull RelativeLayout videoOperationRoot) {
    this.rootView = rootView;
    this.activityDefaultHead = activityDefaultHead;
    this.author = author;
    this.avPublishProgress = avPublishProgress;
    this.coverRoot = coverRoot;
    this.desc = desc;
    this.editCover = editCover;
    this.groupPic = groupPic;
    this.groupPictureRoot = groupPictureRoot;
    this.groupPictureScroll = groupPictureScroll;
    this.permissionIcon = permissionIcon;
    this.previewVideo = previewVideo;
    this.progressStr = progressStr;
    this.submit = submit;
    this.titleEdit = titleEdit;
    this.tvAgree = tvAgree;
    this.uploadFailureStr = uploadFailureStr;
    this.video = video;
    this.videoCover = videoCover;
    this.videoCoverClose = videoCoverClose;
    this.videoOperationRoot = videoOperationRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means the returned root is the
    // FrameLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters, and the first null breaks out
    // with id still holding that lookup's id. For example, if the ProgressBar id is absent, the
    // header and author lookups succeed, the third lookup returns null, and the error names the
    // ProgressBar's id even if later views are missing too.
    missingId: {
      id = R.id.f;
      View activityDefaultHead = ViewBindings.findChildViewById(rootView, id);
      if (activityDefaultHead == null) {
        break missingId;
      }
      // The header binding does its own lookups and throws its own NullPointerException for a view
      // missing inside the include, before any later view here is checked.
      ActivityDefaultHeadBinding binding_activityDefaultHead = ActivityDefaultHeadBinding.bind(activityDefaultHead);

      id = R.id.U;
      // The result is cast to the variable's type, so a view with this id but of another type
      // fails with ClassCastException rather than the missing-view error.
      EditText author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.W;
      ProgressBar avPublishProgress = ViewBindings.findChildViewById(rootView, id);
      if (avPublishProgress == null) {
        break missingId;
      }

      id = R.id.U2;
      RelativeLayout coverRoot = ViewBindings.findChildViewById(rootView, id);
      if (coverRoot == null) {
        break missingId;
      }

      id = R.id.Z2;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.o3;
      TextView editCover = ViewBindings.findChildViewById(rootView, id);
      if (editCover == null) {
        break missingId;
      }

      id = R.id.X4;
      TextView groupPic = ViewBindings.findChildViewById(rootView, id);
      if (groupPic == null) {
        break missingId;
      }

      id = R.id.Y4;
      LinearLayout groupPictureRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupPictureRoot == null) {
        break missingId;
      }

      id = R.id.Z4;
      HorizontalScrollView groupPictureScroll = ViewBindings.findChildViewById(rootView, id);
      if (groupPictureScroll == null) {
        break missingId;
      }

      id = R.id.pc;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.Fd;
      TextView previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.Ld;
      TextView progressStr = ViewBindings.findChildViewById(rootView, id);
      if (progressStr == null) {
        break missingId;
      }

      id = R.id.Gg;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.ph;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.dk;
      TextView uploadFailureStr = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailureStr == null) {
        break missingId;
      }

      id = R.id.Sk;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.Tk;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.Uk;
      ImageView videoCoverClose = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverClose == null) {
        break missingId;
      }

      id = R.id.Vk;
      RelativeLayout videoOperationRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoOperationRoot == null) {
        break missingId;
      }

      // The FrameLayout cast depends on the root passed in; a root of another type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityPublishBinding((FrameLayout) rootView, binding_activityDefaultHead, author,
          avPublishProgress, coverRoot, desc, editCover, groupPic, groupPictureRoot,
          groupPictureScroll, permissionIcon, previewVideo, progressStr, submit, titleEdit, tvAgree,
          uploadFailureStr, video, videoCover, videoCoverClose, videoOperationRoot);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the resources, and
    // that exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
