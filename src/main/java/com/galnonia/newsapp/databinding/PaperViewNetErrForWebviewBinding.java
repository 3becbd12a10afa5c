/*
 * Binds layout R.layout.u7 and exposes its root FrameLayout twice, as getRoot() and as
 * netErrorContainer. Alongside it come errorImg, sslBack and sslIdSvrMsg, found under z3, lg and
 * mg. inflate builds and optionally attaches the tree before calling bind. bind checks the three
 * children in order and throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class PaperViewNetErrForWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorImg;

  /**
   * Same object as rootView. It is set in bind by casting the root rather than by an id lookup, so
   * it is never reported as missing.
   */
  @NonNull
  public final FrameLayout netErrorContainer;

  @NonNull
  public final ImageView sslBack;

  @NonNull
  public final TextView sslIdSvrMsg;

  private PaperViewNetErrForWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorImg, @NonNull FrameLayout netErrorContainer,
      @NonNull ImageView sslBack, @NonNull TextView sslIdSvrMsg) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.netErrorContainer = netErrorContainer;
    this.sslBack = sslBack;
    this.sslIdSvrMsg = sslIdSvrMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperViewNetErrForWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperViewNetErrForWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below, because the inflater is never
    // asked to attach.
    View root = inflater.inflate(R.layout.u7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperViewNetErrForWebviewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    missingId: {
      id = R.id.z3;
      LinearLayout errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      // The root itself serves as the container, with no lookup or null check. This cast runs
      // after the z3 lookup but before lg and mg, so a non-FrameLayout root throws
      // ClassCastException at this point.
      FrameLayout netErrorContainer = (FrameLayout) rootView;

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

      return new PaperViewNetErrForWebviewBinding((FrameLayout) rootView, errorImg,
          netErrorContainer, sslBack, sslIdSvrMsg);
    }
    // Only the three id lookups can lead here; netErrorContainer never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
