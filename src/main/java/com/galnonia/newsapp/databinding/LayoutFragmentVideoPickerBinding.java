/*
 * Binds the video picker screen's layout to typed fields. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up eleven required child
 * views by id and hands them, with the root, to the private constructor. Callers then read the
 * views from the public final fields and the root from getRoot, so no lookups are repeated. A
 * missing child stops binding with a NullPointerException that names the resource.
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
import com.galnonia.newsapp.lib.mediapicker.ui.view.PreviewVideoView;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;

public final class LayoutFragmentVideoPickerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as the layout's top-level LinearLayout; getRoot returns this
   * same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatuesBar;

  @NonNull
  public final TextView fipCancel;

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
  public final PreviewVideoView fipPreviewPlayer;

  @NonNull
  public final RecyclerView fipRecycler;

  @NonNull
  public final BetterSmartRefreshLayout fipRefresh;

  @NonNull
  public final TextView fipTipEmpty;

  /**
   * Private, so every instance comes from bind, which passes only views it actually found in the
   * tree.
   */
  private LayoutFragmentVideoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatuesBar, @NonNull TextView fipCancel,
      @NonNull ImageView fipImageEmpty, @NonNull ConstraintLayout fipLayoutEmpty,
      @NonNull CoordinatorLayout fipLayoutImage, @NonNull TextView fipOk,
      @NonNull PreviewLayout fipPreview, @NonNull PreviewVideoView fipPreviewPlayer,
      @NonNull RecyclerView fipRecycler, @NonNull BetterSmartRefreshLayout fipRefresh,
      @NonNull TextView fipTipEmpty) {
    this.rootView = rootView;
    this.fakeStatuesBar = fakeStatuesBar;
    this.fipCancel = fipCancel;
    this.fipImageEmpty = fipImageEmpty;
    this.fipLayoutEmpty = fipLayoutEmpty;
    this.fipLayoutImage = fipLayoutImage;
    this.fipOk = fipOk;
    this.fipPreview = fipPreview;
    this.fipPreviewPlayer = fipPreviewPlayer;
    this.fipRecycler = fipRecycler;
    this.fipRefresh = fipRefresh;
    this.fipTipEmpty = fipTipEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is inflated without a container, so the root's own layout_*
   * attributes have no parent to be resolved against.
   */
  @NonNull
  public static LayoutFragmentVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false. When parent is non-null, the root
   * still gets layout params generated by that parent. It is attached only through the explicit
   * addView below, so passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static LayoutFragmentVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so on the first failed lookup id holds exactly that
   * view's id. ViewBindings.findChildViewById searches the root's descendants, not the root
   * itself. Example: if fip_ok is absent, the five earlier lookups succeed and id is R.id.fip_ok
   * at the break. The remaining five are never searched, and the message reads "Missing required
   * view with ID: package:id/fip_ok".
   */
  @NonNull
  public static LayoutFragmentVideoPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.fake_statues_bar;
      View fakeStatuesBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatuesBar == null) {
        break missingId;
      }

      id = R.id.fip_cancel;
      TextView fipCancel = ViewBindings.findChildViewById(rootView, id);
      if (fipCancel == null) {
        break missingId;
      }

      id = R.id.fip_image_empty;
      ImageView fipImageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fipImageEmpty == null) {
        break missingId;
      }

      id = R.id.fip_layout_empty;
      ConstraintLayout fipLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fipLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.fip_layout_image;
      CoordinatorLayout fipLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (fipLayoutImage == null) {
        break missingId;
      }

      id = R.id.fip_ok;
      TextView fipOk = ViewBindings.findChildViewById(rootView, id);
      if (fipOk == null) {
        break missingId;
      }

      id = R.id.fip_preview;
      PreviewLayout fipPreview = ViewBindings.findChildViewById(rootView, id);
      if (fipPreview == null) {
        break missingId;
      }

      id = R.id.fip_preview_player;
      PreviewVideoView fipPreviewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fipPreviewPlayer == null) {
        break missingId;
      }

      id = R.id.fip_recycler;
      RecyclerView fipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fipRecycler == null) {
        break missingId;
      }

      id = R.id.fip_refresh;
      BetterSmartRefreshLayout fipRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fipRefresh == null) {
        break missingId;
      }

      id = R.id.fip_tip_empty;
      TextView fipTipEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fipTipEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven lookups succeed, so a root of another
      // type raises ClassCastException here rather than the missing-view error.
      return new LayoutFragmentVideoPickerBinding((LinearLayout) rootView, fakeStatuesBar,
          fipCancel, fipImageEmpty, fipLayoutEmpty, fipLayoutImage, fipOk, fipPreview,
          fipPreviewPlayer, fipRecycler, fipRefresh, fipTipEmpty);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message
    // identifies the view. It throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
