/*
 * Gives callers typed fields for the fourteen required child views of one ConstraintLayout card
 * built from R.layout.k3. These include a PaperVideoViewCardChannel, a ListPraiseView, a
 * CardLabelLayout, a NewWaterMarkCardView, image icons and several text views. The inflate
 * overloads and bind form one path: inflate produces the root, and bind looks up each child by id
 * in a fixed order. bind either returns a binding with every field set or throws, naming the first
 * id it could not find. It can also wrap a view inflated elsewhere, as long as it carries the same
 * ids and view types.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewCardChannel;
import com.galnonia.newsapp.ui.base.praise.ListPraiseView;
import com.galnonia.newsapp.ui.base.waterMark.NewWaterMarkCardView;
import com.galnonia.newsapp.widget.CardLabelLayout;

public final class ItemCard117Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clVideo;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CardLabelLayout mCardLabelLayout;

  @NonNull
  public final LinearLayout menuParent;

  @NonNull
  public final ListPraiseView praiseView;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * A custom video view class; bind requires it under R.id.Wk like every other child, with no
   * optional fallback.
   */
  @NonNull
  public final PaperVideoViewCardChannel videoView;

  @NonNull
  public final NewWaterMarkCardView wmbWatermark;

  private ItemCard117Binding(@NonNull ConstraintLayout rootView, @NonNull CardView clVideo,
      @NonNull ImageView ivComment, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull CardLabelLayout mCardLabelLayout,
      @NonNull LinearLayout menuParent, @NonNull ListPraiseView praiseView,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvRecommend, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTime, @NonNull PaperVideoViewCardChannel videoView,
      @NonNull NewWaterMarkCardView wmbWatermark) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.ivComment = ivComment;
    this.ivPlayIcon = ivPlayIcon;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.mCardLabelLayout = mCardLabelLayout;
    this.menuParent = menuParent;
    this.praiseView = praiseView;
    this.tvCommentNumber = tvCommentNumber;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
    this.videoView = videoView;
    this.wmbWatermark = wmbWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard117Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_* attributes get no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard117Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which is what bind
    // needs; attachment, if requested, follows. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.k3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard117Binding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every lookup sets id first, so a break leaves the failed id for the
    // message after the block. With fourteen checks in field order, a layout lacking both ivShare
    // and tvTitle reports R.id.R7.
    missingId: {
      id = R.id.G1;
      // The generic result is cast to CardView on assignment, so a view of another type under
      // R.id.G1 throws ClassCastException here instead of breaking out.
      CardView clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.v7;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.K7;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.R7;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.y9;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ka;
      CardLabelLayout mCardLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCardLabelLayout == null) {
        break missingId;
      }

      id = R.id.ab;
      LinearLayout menuParent = ViewBindings.findChildViewById(rootView, id);
      if (menuParent == null) {
        break missingId;
      }

      id = R.id.Ad;
      ListPraiseView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.yi;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.lj;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.Pj;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Tj;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.Wk;
      PaperVideoViewCardChannel videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.am;
      NewWaterMarkCardView wmbWatermark = ViewBindings.findChildViewById(rootView, id);
      if (wmbWatermark == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ItemCard117Binding((ConstraintLayout) rootView, clVideo, ivComment, ivPlayIcon,
          ivShare, llBottom, mCardLabelLayout, menuParent, praiseView, tvCommentNumber, tvRecommend,
          tvTitle, tvVideoTime, videoView, wmbWatermark);
    }
    // Resolves the failed id to its resource name and wraps it in a NullPointerException, the form
    // every required-view failure in this class takes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
