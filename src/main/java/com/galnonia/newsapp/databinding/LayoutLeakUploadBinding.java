/*
 * Binds the upload dialog layout, whose root is a DialogGrayFragment view. The root holds three
 * Buttons, a PhotoView inside a FrameLayout, a ShapeTextView and a RelativeLayout. inflate builds
 * the tree and passes the root to bind. bind casts the root first, exposes it as container, then
 * looks up seven children in order before calling the private constructor. The first child not
 * found stops binding with a NullPointerException that names its id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutLeakUploadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as DialogGrayFragment because bind casts the root view to
   * that class.
   */
  @NonNull
  private final DialogGrayFragment rootView;

  /**
   * Always the same object as rootView, taken from the root instead of being searched for.
   */
  @NonNull
  public final DialogGrayFragment container;

  @NonNull
  public final Button leakLookPhoto;

  @NonNull
  public final Button leakUploadAlbum;

  @NonNull
  public final Button leakUploadPhoto;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final FrameLayout showBigPic;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final RelativeLayout uploadAll;

  /**
   * Private, so each instance comes from bind with every view already found.
   */
  private LayoutLeakUploadBinding(@NonNull DialogGrayFragment rootView,
      @NonNull DialogGrayFragment container, @NonNull Button leakLookPhoto,
      @NonNull Button leakUploadAlbum, @NonNull Button leakUploadPhoto,
      @NonNull PhotoView photoView, @NonNull FrameLayout showBigPic,
      @NonNull ShapeTextView tvCancel, @NonNull RelativeLayout uploadAll) {
    this.rootView = rootView;
    this.container = container;
    this.leakLookPhoto = leakLookPhoto;
    this.leakUploadAlbum = leakUploadAlbum;
    this.leakUploadPhoto = leakUploadPhoto;
    this.photoView = photoView;
    this.showBigPic = showBigPic;
    this.tvCancel = tvCancel;
    this.uploadAll = uploadAll;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeakUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false; the root joins parent only through addView when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static LayoutLeakUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_leak_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast comes first and the seven searches follow in field order. Example: if upload_all is
   * absent, the six earlier lookups succeed and id holds R.id.upload_all at the break. The message
   * then reads "Missing required view with ID: package:id/upload_all".
   */
  @NonNull
  public static LayoutLeakUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type throws ClassCastException before
      // any missing-view check. findChildViewById searches only below the root, so the root's own
      // view cannot be found by id.
      DialogGrayFragment container = (DialogGrayFragment) rootView;

      id = R.id.leak_look_photo;
      Button leakLookPhoto = ViewBindings.findChildViewById(rootView, id);
      if (leakLookPhoto == null) {
        break missingId;
      }

      id = R.id.leak_upload_album;
      Button leakUploadAlbum = ViewBindings.findChildViewById(rootView, id);
      if (leakUploadAlbum == null) {
        break missingId;
      }

      id = R.id.leak_upload_photo;
      Button leakUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (leakUploadPhoto == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.show_big_pic;
      FrameLayout showBigPic = ViewBindings.findChildViewById(rootView, id);
      if (showBigPic == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.upload_all;
      RelativeLayout uploadAll = ViewBindings.findChildViewById(rootView, id);
      if (uploadAll == null) {
        break missingId;
      }

      // The root cast repeats the earlier one, so rootView and container refer to one view.
      return new LayoutLeakUploadBinding((DialogGrayFragment) rootView, container, leakLookPhoto,
          leakUploadAlbum, leakUploadPhoto, photoView, showBigPic, tvCancel, uploadAll);
    }
    // getResourceName turns the id left by the break into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
