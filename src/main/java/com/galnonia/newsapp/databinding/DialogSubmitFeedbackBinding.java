/*
 * Binds layout D0, rooted at a DialogGrayFragment, to seven views of mixed types, including a
 * ProgressBar, an ImageView and a LottieAnimationView from the Lottie library. Both inflate
 * overloads end in bind, which resolves ids V0, G2, e6, Kd, Ld, Ne and Kg in that order. The first
 * id not found aborts with a NullPointerException naming it, and only a full set reaches the
 * private constructor. Fields are final and assigned once, so callers can change view state but
 * never swap the views.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogSubmitFeedbackBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressStr;

  @NonNull
  public final TextView retry;

  /**
   * The layout must declare a LottieAnimationView, or a subclass, at id Kg for the inferred cast
   * in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView submitLottie;

  private DialogSubmitFeedbackBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull ImageView image,
      @NonNull ProgressBar progressBar, @NonNull TextView progressStr, @NonNull TextView retry,
      @NonNull LottieAnimationView submitLottie) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.image = image;
    this.progressBar = progressBar;
    this.progressStr = progressStr;
    this.retry = retry;
    this.submitLottie = submitLottie;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView only when attachToParent is true means
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its search, so after a break id identifies the missing view; for
    // example, a layout lacking Ld stops here after finding V0, G2, e6 and Kd.
    missingId: {
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.G2;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.e6;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Kd;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Ld;
      TextView progressStr = ViewBindings.findChildViewById(rootView, id);
      if (progressStr == null) {
        break missingId;
      }

      id = R.id.Ne;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.Kg;
      LottieAnimationView submitLottie = ViewBindings.findChildViewById(rootView, id);
      if (submitLottie == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // DialogGrayFragment.
      return new DialogSubmitFeedbackBinding((DialogGrayFragment) rootView, cancel, content, image,
          progressBar, progressStr, retry, submitLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
