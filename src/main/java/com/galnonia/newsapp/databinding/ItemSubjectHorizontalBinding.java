/*
 * Binds the item_subject_horizontal layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child in a fixed order and fails on the first one that is absent. The result
 * holds the root and eight child references, all final and set once in the private constructor, so
 * an instance stays tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.SubjectDetailColumnLayout;
import com.galnonia.newsapp.widget.horizontalrefreshlayout.PengpaihaoRecHorizontalRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSubjectHorizontalBinding implements ViewBinding {
  @NonNull
  private final SubjectDetailColumnLayout rootView;

  /**
   * Same object as the root: bind takes it by casting rootView rather than searching children, so
   * cardLayout and getRoot() return one view.
   */
  @NonNull
  public final SubjectDetailColumnLayout cardLayout;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ConstraintLayout clSingleCover;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PengpaihaoRecHorizontalRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private ItemSubjectHorizontalBinding(@NonNull SubjectDetailColumnLayout rootView,
      @NonNull SubjectDetailColumnLayout cardLayout, @NonNull TextView cardTitle,
      @NonNull ConstraintLayout clSingleCover, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull PengpaihaoRecHorizontalRefreshLayout refreshLayout,
      @NonNull RecyclerView rvItem, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.clSingleCover = clSingleCover;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.refreshLayout = refreshLayout;
    this.rvItem = rvItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SubjectDetailColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only the root's LayoutParams, while the attach step is done
    // by the addView below.
    View root = inflater.inflate(R.layout.item_subject_horizontal, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectHorizontalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a SubjectDetailColumnLayout, before
      // any child lookup runs.
      SubjectDetailColumnLayout cardLayout = (SubjectDetailColumnLayout) rootView;
      // id is reset before each lookup so that, at a break, it holds the view that was just found
      // missing.
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cl_single_cover;
      ConstraintLayout clSingleCover = ViewBindings.findChildViewById(rootView, id);
      if (clSingleCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PengpaihaoRecHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is cast again for the typed root
      // field.
      return new ItemSubjectHorizontalBinding((SubjectDetailColumnLayout) rootView, cardLayout,
          cardTitle, clSingleCover, ivCover, ivPlay, refreshLayout, rvItem, tvTime, tvTitle);
    }
    // Example: if rv_item is absent, id still holds R.id.rv_item when the break happens, and the
    // message carries that resource's full name; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
