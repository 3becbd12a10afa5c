/*
 * Binds layout R.layout.v7, giving typed fields for a TextView btnRetry under O0, an ImageView
 * ivSvg under V7, and the sslBack and sslIdSvrMsg pair under lg and mg. inflate creates the tree
 * and passes it to bind. bind checks all four ids in that order and returns a binding only when
 * every one resolves, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class PaperViewSvrMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivSvg;

  @NonNull
  public final ImageView sslBack;

  @NonNull
  public final TextView sslIdSvrMsg;

  private PaperViewSvrMsgBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRetry,
      @NonNull ImageView ivSvg, @NonNull ImageView sslBack, @NonNull TextView sslIdSvrMsg) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivSvg = ivSvg;
    this.sslBack = sslBack;
    this.sslIdSvrMsg = sslIdSvrMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperViewSvrMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperViewSvrMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only contributes layout params here; attaching happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperViewSvrMsgBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    // The four lookups share one id variable. The value left in it on a break identifies the
    // failing child, for example R.id.V7 when btnRetry exists but ivSvg does not.
    missingId: {
      id = R.id.O0;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.V7;
      ImageView ivSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivSvg == null) {
        break missingId;
      }

      id = R.id.lg;
      ImageView sslBack = ViewBindings.findChildViewById(rootView, id);
      if (sslBack == null) {
        break missingId;
      }

      id = R.id.mg;
      TextView sslIdSvrMsg = ViewBindings.findChildViewById(rootView, id);
      if (sslIdSvrMsg == null) {
        break missingId;
      }

      // Every child is non-null here, and the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new PaperViewSvrMsgBinding((FrameLayout) rootView, btnRetry, ivSvg, sslBack,
          sslIdSvrMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
