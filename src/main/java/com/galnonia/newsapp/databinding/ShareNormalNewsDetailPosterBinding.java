/*
 * Binds a LinearLayout poster with seven required children: a CustomRoundAngleImageView, an
 * ImageView, a plain View, and four text views split between ShareAlternateTextView and
 * ShareHanMediumTextView. Both inflate overloads pass the new tree to bind. bind looks up each
 * child by id and constructs the binding only when all seven are present; otherwise it throws with
 * the missing resource's name.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.CustomRoundAngleImageView;
import com.galnonia.newsapp.widget.text.ShareAlternateTextView;
import com.galnonia.newsapp.widget.text.ShareHanMediumTextView;

public final class ShareNormalNewsDetailPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final View timeLine;

  @NonNull
  public final ShareAlternateTextView tvDay;

  @NonNull
  public final ShareHanMediumTextView tvTitle;

  @NonNull
  public final ShareHanMediumTextView tvWeek;

  @NonNull
  public final ShareAlternateTextView tvYearMonth;

  /**
   * Reachable only from bind, so callers cannot build a binding with null or mistyped views.
   */
  private ShareNormalNewsDetailPosterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivCover, @NonNull ImageView ivQrCode,
      @NonNull View timeLine, @NonNull ShareAlternateTextView tvDay,
      @NonNull ShareHanMediumTextView tvTitle, @NonNull ShareHanMediumTextView tvWeek,
      @NonNull ShareAlternateTextView tvYearMonth) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.timeLine = timeLine;
    this.tvDay = tvDay;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNormalNewsDetailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNormalNewsDetailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so a parent must be passed whenever
    // attaching.
    View root = inflater.inflate(R.layout.b8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNormalNewsDetailPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is w7, M7, nh, Di, Pj, Uj, Wj; when several are missing, only the earliest in
      // this order is reported.
      id = R.id.w7;
      CustomRoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.M7;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.nh;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.Di;
      // Two fields use ShareAlternateTextView and two use ShareHanMediumTextView; each id must
      // resolve to the class its variable declares, or the assignment throws ClassCastException.
      ShareAlternateTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.Pj;
      ShareHanMediumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Uj;
      ShareHanMediumTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.Wj;
      ShareAlternateTextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException after all seven lookups succeed.
      return new ShareNormalNewsDetailPosterBinding((LinearLayout) rootView, ivCover, ivQrCode,
          timeLine, tvDay, tvTitle, tvWeek, tvYearMonth);
    }
    // Reached only by break, naming the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
