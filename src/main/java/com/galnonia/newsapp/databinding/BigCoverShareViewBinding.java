/*
 * Gives typed access to the nine required views of the big_cover_share_view layout, including text
 * views of app-specific types and a ShapeView from a widget library. inflate produces the view
 * tree and bind resolves each view by ID in a fixed order, stopping at the first missing one with
 * a NullPointerException that names it. On success it returns a holder whose fields are all
 * non-null, with a ConstraintLayout root exposed through getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.text.ShareAlternateTextView;
import com.galnonia.newsapp.widget.text.ShareHanMediumTextView;

public final class BigCoverShareViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final ShareAlternateTextView tvDate;

  @NonNull
  public final ShareHanMediumTextView tvTitle;

  @NonNull
  public final ShareAlternateTextView tvWeek;

  @NonNull
  public final View vDateLine;

  @NonNull
  public final ShapeView vEffect;

  private BigCoverShareViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomContent, @NonNull ImageView ivCover,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivTimeIcon,
      @NonNull ShareAlternateTextView tvDate, @NonNull ShareHanMediumTextView tvTitle,
      @NonNull ShareAlternateTextView tvWeek, @NonNull View vDateLine,
      @NonNull ShapeView vEffect) {
    this.rootView = rootView;
    this.clBottomContent = clBottomContent;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.ivTimeIcon = ivTimeIcon;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.vDateLine = vDateLine;
    this.vEffect = vEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and has no container-derived LayoutParams
   * until the caller adds it somewhere.
   */
  @NonNull
  public static BigCoverShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigCoverShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build LayoutParams here; attaching happens in the explicit addView so
    // bind still gets the layout root.
    View root = inflater.inflate(R.layout.big_cover_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigCoverShareViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // The order of the lookups decides which ID is reported when several are absent. If
    // clBottomContent and ivCover both exist but ivQrCode does not, id equals R.id.iv_qr_code when
    // the block is left.
    missingId: {
      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // findChildViewById is generic, so a view with this ID but a different class is not treated
      // as missing. It fails with ClassCastException at this assignment instead of breaking out
      // with the missing-ID message.
      ShareAlternateTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShareHanMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      ShareAlternateTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_date_line;
      View vDateLine = ViewBindings.findChildViewById(rootView, id);
      if (vDateLine == null) {
        break missingId;
      }

      id = R.id.v_effect;
      ShapeView vEffect = ViewBindings.findChildViewById(rootView, id);
      if (vEffect == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; the holder
      // keeps it as rootView for getRoot.
      return new BigCoverShareViewBinding((ConstraintLayout) rootView, clBottomContent, ivCover,
          ivQrCode, ivTimeIcon, tvDate, tvTitle, tvWeek, vDateLine, vEffect);
    }
    // Converts the failing numeric ID into its resource name, so the exception shows a readable ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
