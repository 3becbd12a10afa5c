/*
 * Binds layout R.layout.B2, a LinearLayout root holding five required ImageViews. bind searches
 * for them in field order, recommendIcon first and shareExtToWechatMoments last, and builds the
 * binding only when every one is found. The first missing view ends the search, and its id is put
 * into a NullPointerException message. inflate creates the tree and hands its root to bind.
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

/**
 * Instances are immutable holders: every field is final and set once in the private constructor.
 */
public final class ImgtxtVideoItemFooterShareExtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final ImageView shareExtQrCode;

  @NonNull
  public final ImageView shareExtToSina;

  @NonNull
  public final ImageView shareExtToWechatFriends;

  @NonNull
  public final ImageView shareExtToWechatMoments;

  /**
   * Callers cannot reach this constructor; bind calls it only after all five lookups have returned
   * non-null views.
   */
  private ImgtxtVideoItemFooterShareExtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendIcon, @NonNull ImageView shareExtQrCode,
      @NonNull ImageView shareExtToSina, @NonNull ImageView shareExtToWechatFriends,
      @NonNull ImageView shareExtToWechatMoments) {
    this.rootView = rootView;
    this.recommendIcon = recommendIcon;
    this.shareExtQrCode = shareExtQrCode;
    this.shareExtToSina = shareExtToSina;
    this.shareExtToWechatFriends = shareExtToWechatFriends;
    this.shareExtToWechatMoments = shareExtToWechatMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtVideoItemFooterShareExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtVideoItemFooterShareExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root even though attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.B2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtVideoItemFooterShareExtBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // With all five ids missing, only R.id.oe is reported, because the first failed lookup breaks
    // out.
    missingId: {
      id = R.id.oe;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.tf;
      ImageView shareExtQrCode = ViewBindings.findChildViewById(rootView, id);
      if (shareExtQrCode == null) {
        break missingId;
      }

      id = R.id.uf;
      ImageView shareExtToSina = ViewBindings.findChildViewById(rootView, id);
      if (shareExtToSina == null) {
        break missingId;
      }

      id = R.id.vf;
      ImageView shareExtToWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareExtToWechatFriends == null) {
        break missingId;
      }

      id = R.id.wf;
      ImageView shareExtToWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (shareExtToWechatMoments == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ImgtxtVideoItemFooterShareExtBinding((LinearLayout) rootView, recommendIcon,
          shareExtQrCode, shareExtToSina, shareExtToWechatFriends, shareExtToWechatMoments);
    }
    // Throwing here rather than returning null keeps the @NonNull promise on bind's result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
