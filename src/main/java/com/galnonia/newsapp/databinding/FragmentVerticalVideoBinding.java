/*
 * Binds a layout with a ConstraintLayout root to twenty-one child views. These are three
 * ImageViews, eleven TextViews, five LinearLayouts, one ShapeTextView and a FrameLayout named
 * videoViewRoot. Callers obtain an instance only through inflate or bind, and inflate always ends
 * in bind. bind resolves every child by ID in the same order as the fields. It returns a binding
 * only when all twenty-one are present and otherwise throws with the name of the first missing ID.
 * After that, callers reach each view through its final field without further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;

public final class FragmentVerticalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView ivOpenPip;

  @NonNull
  public final ImageView ivSeeMore;

  @NonNull
  public final TextView like;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final LinearLayout operationRoot;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEditData;

  @NonNull
  public final TextView tvMore;

  /**
   * tvNode is the only field of the library ShapeTextView type. The view at R.id.aj must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvNode;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  /**
   * A plain FrameLayout. bind only checks that it exists and puts nothing inside it.
   */
  @NonNull
  public final FrameLayout videoViewRoot;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null. The argument order must match the call at the end of bind. Many
   * neighbouring parameters share the TextView or LinearLayout type, so a swap would still compile
   * and silently bind the wrong views.
   */
  private FragmentVerticalVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView comment, @NonNull ImageView ivOpenPip, @NonNull ImageView ivSeeMore,
      @NonNull TextView like, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llSeeMore, @NonNull LinearLayout operationRoot,
      @NonNull TextView share, @NonNull TextView title, @NonNull LinearLayout titleRoot,
      @NonNull TextView tvAuthor, @NonNull TextView tvDesc, @NonNull TextView tvEditData,
      @NonNull TextView tvMore, @NonNull ShapeTextView tvNode, @NonNull TextView tvSeeMore,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull FrameLayout videoViewRoot) {
    this.rootView = rootView;
    this.back = back;
    this.comment = comment;
    this.ivOpenPip = ivOpenPip;
    this.ivSeeMore = ivSeeMore;
    this.like = like;
    this.llBottom = llBottom;
    this.llDetail = llDetail;
    this.llSeeMore = llSeeMore;
    this.operationRoot = operationRoot;
    this.share = share;
    this.title = title;
    this.titleRoot = titleRoot;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvEditData = tvEditData;
    this.tvMore = tvMore;
    this.tvNode = tvNode;
    this.tvSeeMore = tvSeeMore;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.videoViewRoot = videoViewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type rather than View, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentVerticalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when the caller asks to attach, the inflater is told not to. With attachment the
    // inflater would return the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.d2, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalVideoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it is still in scope after a break, holding
    // the last ID tried.
    int id;
    missingId: {
      // Only the earliest missing view is reported. For example, if both share and tvTime are
      // absent, the break happens at R.id.rf and tvTime is never looked up.
      id = R.id.Z;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.X1;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.I7;
      ImageView ivOpenPip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenPip == null) {
        break missingId;
      }

      id = R.id.P7;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.m9;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.y9;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.E9;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.N9;
      LinearLayout llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.Ub;
      LinearLayout operationRoot = ViewBindings.findChildViewById(rootView, id);
      if (operationRoot == null) {
        break missingId;
      }

      id = R.id.rf;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.qh;
      LinearLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.pi;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.Gi;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.Ii;
      TextView tvEditData = ViewBindings.findChildViewById(rootView, id);
      if (tvEditData == null) {
        break missingId;
      }

      id = R.id.Xi;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.aj;
      ShapeTextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tj;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.wj;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.Oj;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.Xk;
      FrameLayout videoViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoViewRoot == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the view passed to bind
      // to be a ConstraintLayout.
      return new FragmentVerticalVideoBinding((ConstraintLayout) rootView, back, comment, ivOpenPip,
          ivSeeMore, like, llBottom, llDetail, llSeeMore, operationRoot, share, title, titleRoot,
          tvAuthor, tvDesc, tvEditData, tvMore, tvNode, tvSeeMore, tvSource, tvTime, videoViewRoot);
    }
    // Runs only after a break. The exception is a NullPointerException built to carry the resource
    // name, not the result of dereferencing null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
