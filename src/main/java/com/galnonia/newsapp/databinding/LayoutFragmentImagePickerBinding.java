/*
 * Wraps the inflated image picker layout, whose root is a LinearLayout, and holds a typed
 * reference to each of its seventeen required child views so callers need no lookups of their own.
 * Control flows from either inflate overload into bind. bind finds every child by resource id
 * under the root and stops with an exception at the first one that is absent. Otherwise it hands
 * all of them to the private constructor, and the resulting object holds only these final
 * references, fixed for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.mediapicker.ui.view.PreviewLayout;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.galnonia.newsapp.widget.ExpandLayout;

/**
 * Instances exist only through bind, called directly or via inflate, because the constructor is
 * private; that guarantees every public field was found and is non-null.
 */
public final class LayoutFragmentImagePickerBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; typed LinearLayout because bind casts the root view to
   * that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatuesBar;

  @NonNull
  public final TextView fipCancel;

  @NonNull
  public final ExpandLayout fipExpandLayout;

  @NonNull
  public final ImageView fipFolderIndicate;

  @NonNull
  public final LinearLayout fipFolderLayout;

  @NonNull
  public final TextView fipFolderName;

  @NonNull
  public final ImageView fipImageEmpty;

  @NonNull
  public final ConstraintLayout fipLayoutEmpty;

  @NonNull
  public final CoordinatorLayout fipLayoutImage;

  @NonNull
  public final TextView fipOk;

  @NonNull
  public final PreviewLayout fipPreview;

  @NonNull
  public final ImageView fipPreviewImage;

  /**
   * fipRecycler and fipRecyclerFolder have the same type, as do fipRefresh and fipRefreshFolder,
   * so only the id looked up in bind decides which view lands in which field.
   */
  @NonNull
  public final RecyclerView fipRecycler;

  @NonNull
  public final RecyclerView fipRecyclerFolder;

  @NonNull
  public final BetterSmartRefreshLayout fipRefresh;

  @NonNull
  public final BetterSmartRefreshLayout fipRefreshFolder;

  @NonNull
  public final TextView fipTipEmpty;

  /**
   * Stores the views exactly as bind passes them; several parameters share a type, so swapping two
   * of them in the call would still compile, and argument order must match the parameter order
   * here.
   */
  private LayoutFragmentImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatuesBar, @NonNull TextView fipCancel,
      @NonNull ExpandLayout fipExpandLayout, @NonNull ImageView fipFolderIndicate,
      @NonNull LinearLayout fipFolderLayout, @NonNull TextView fipFolderName,
      @NonNull ImageView fipImageEmpty, @NonNull ConstraintLayout fipLayoutEmpty,
      @NonNull CoordinatorLayout fipLayoutImage, @NonNull TextView fipOk,
      @NonNull PreviewLayout fipPreview, @NonNull ImageView fipPreviewImage,
      @NonNull RecyclerView fipRecycler, @NonNull RecyclerView fipRecyclerFolder,
      @NonNull BetterSmartRefreshLayout fipRefresh,
      @NonNull BetterSmartRefreshLayout fipRefreshFolder, @NonNull TextView fipTipEmpty) {
    this.rootView = rootView;
    this.fakeStatuesBar = fakeStatuesBar;
    this.fipCancel = fipCancel;
    this.fipExpandLayout = fipExpandLayout;
    this.fipFolderIndicate = fipFolderIndicate;
    this.fipFolderLayout = fipFolderLayout;
    this.fipFolderName = fipFolderName;
    this.fipImageEmpty = fipImageEmpty;
    this.fipLayoutEmpty = fipLayoutEmpty;
    this.fipLayoutImage = fipLayoutImage;
    this.fipOk = fipOk;
    this.fipPreview = fipPreview;
    this.fipPreviewImage = fipPreviewImage;
    this.fipRecycler = fipRecycler;
    this.fipRecyclerFolder = fipRecyclerFolder;
    this.fipRefresh = fipRefresh;
    this.fipRefreshFolder = fipRefreshFolder;
    this.fipTipEmpty = fipTipEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is created detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root; passing parent still lets the root take
    // layout params from it.
    View root = inflater.inflate(R.layout.h6, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentImagePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so breaking out of this labeled block leaves id
    // holding exactly the view that was not found, and the code after the block runs only on that
    // failure path.
    missingId: {
      id = R.id.F3;
      // A null result, meaning no view under rootView carries this id, is the only case that
      // triggers a break.
      View fakeStatuesBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatuesBar == null) {
        break missingId;
      }

      id = R.id.K3;
      TextView fipCancel = ViewBindings.findChildViewById(rootView, id);
      if (fipCancel == null) {
        break missingId;
      }

      id = R.id.L3;
      ExpandLayout fipExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (fipExpandLayout == null) {
        break missingId;
      }

      id = R.id.M3;
      ImageView fipFolderIndicate = ViewBindings.findChildViewById(rootView, id);
      if (fipFolderIndicate == null) {
        break missingId;
      }

      id = R.id.N3;
      LinearLayout fipFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fipFolderLayout == null) {
        break missingId;
      }

      id = R.id.O3;
      TextView fipFolderName = ViewBindings.findChildViewById(rootView, id);
      if (fipFolderName == null) {
        break missingId;
      }

      id = R.id.P3;
      ImageView fipImageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fipImageEmpty == null) {
        break missingId;
      }

      id = R.id.Q3;
      ConstraintLayout fipLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fipLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.R3;
      CoordinatorLayout fipLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (fipLayoutImage == null) {
        break missingId;
      }

      id = R.id.S3;
      TextView fipOk = ViewBindings.findChildViewById(rootView, id);
      if (fipOk == null) {
        break missingId;
      }

      id = R.id.T3;
      PreviewLayout fipPreview = ViewBindings.findChildViewById(rootView, id);
      if (fipPreview == null) {
        break missingId;
      }

      id = R.id.U3;
      ImageView fipPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (fipPreviewImage == null) {
        break missingId;
      }

      id = R.id.W3;
      RecyclerView fipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fipRecycler == null) {
        break missingId;
      }

      id = R.id.X3;
      RecyclerView fipRecyclerFolder = ViewBindings.findChildViewById(rootView, id);
      if (fipRecyclerFolder == null) {
        break missingId;
      }

      id = R.id.Y3;
      BetterSmartRefreshLayout fipRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fipRefresh == null) {
        break missingId;
      }

      id = R.id.Z3;
      BetterSmartRefreshLayout fipRefreshFolder = ViewBindings.findChildViewById(rootView, id);
      if (fipRefreshFolder == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView fipTipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fipTipEmpty == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so a binding is never built from a
      // partial set of views; rootView must be a LinearLayout or this cast fails.
      return new LayoutFragmentImagePickerBinding((LinearLayout) rootView, fakeStatuesBar, fipCancel,
          fipExpandLayout, fipFolderIndicate, fipFolderLayout, fipFolderName, fipImageEmpty,
          fipLayoutEmpty, fipLayoutImage, fipOk, fipPreview, fipPreviewImage, fipRecycler,
          fipRecyclerFolder, fipRefresh, fipRefreshFolder, fipTipEmpty);
    }
    // Turns the numeric id into its full resource name so the error identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or an exception naming the first absent view in lookup
    // order; for example, if only fipOk were missing, the message carries the name of R.id.S3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
