/*
 * Binds layout R.layout.a0: a DialogGrayFragment root holding eight typed children, namely
 * TextViews, a CircleProgressBar, an ImageView, a LinearLayout and a plain View. bind looks them
 * up in a fixed order from R.id.Q0 through R.id.Lg and throws a NullPointerException naming the
 * first one not found. Only when all eight are found is the root cast and the binding built. Each
 * lookup's declared type is enforced at assignment.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;
import com.dinuscxj.progressbar.CircleProgressBar;

public final class DialogCommentSubmitBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final View buttonLine;

  /**
   * CircleProgressBar comes from the com.dinuscxj.progressbar library. A view of another type
   * under R.id.A1 fails with ClassCastException at lookup.
   */
  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final TextView submitDoing;

  @NonNull
  public final TextView submitError;

  @NonNull
  public final ImageView submitIc;

  /**
   * Typed as LinearLayout, so the view under R.id.Lg must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout submitSuccess;

  /**
   * Takes all eight children by position, and bind passes them in field order. Swapping two
   * same-typed arguments, such as button1 and button2, would still compile but bind the wrong
   * views.
   */
  private DialogCommentSubmitBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull View buttonLine,
      @NonNull CircleProgressBar circleProgress, @NonNull TextView submitDoing,
      @NonNull TextView submitError, @NonNull ImageView submitIc,
      @NonNull LinearLayout submitSuccess) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLine = buttonLine;
    this.circleProgress = circleProgress;
    this.submitDoing = submitDoing;
    this.submitError = submitError;
    this.submitIc = submitIc;
    this.submitSuccess = submitSuccess;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root of R.layout.a0 as the returned view, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which ID is reported when several are missing: with both R.id.Q0 and
      // R.id.Lg absent, the message names R.id.Q0.
      id = R.id.Q0;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.R0;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.T0;
      View buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.A1;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.Hg;
      TextView submitDoing = ViewBindings.findChildViewById(rootView, id);
      if (submitDoing == null) {
        break missingId;
      }

      id = R.id.Ig;
      TextView submitError = ViewBindings.findChildViewById(rootView, id);
      if (submitError == null) {
        break missingId;
      }

      id = R.id.Jg;
      ImageView submitIc = ViewBindings.findChildViewById(rootView, id);
      if (submitIc == null) {
        break missingId;
      }

      id = R.id.Lg;
      LinearLayout submitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (submitSuccess == null) {
        break missingId;
      }

      // All eight locals are non-null here, matching the @NonNull fields.
      return new DialogCommentSubmitBinding((DialogGrayFragment) rootView, button1, button2,
          buttonLine, circleProgress, submitDoing, submitError, submitIc, submitSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
