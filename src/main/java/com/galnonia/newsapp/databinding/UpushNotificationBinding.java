/*
 * Binds a layout whose RelativeLayout root holds a required ImageView and a required TextView.
 * inflate inflates the layout and calls bind, which looks up each child by id in turn and builds
 * the holder only if both exist. The first missing child ends bind with a NullPointerException.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class UpushNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationLargeIcon1;

  @NonNull
  public final TextView notificationTitle;

  private UpushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationLargeIcon1, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationLargeIcon1 = notificationLargeIcon1;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so inflate returns the RelativeLayout itself; it joins the
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.m8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushNotificationBinding bind(@NonNull View rootView) {
    int id = R.id.Lb;
    // The lookup is generic, so a child with this id of another class fails at this assignment
    // with ClassCastException rather than returning null.
    ImageView notificationLargeIcon1 = ViewBindings.findChildViewById(rootView, id);
    if (notificationLargeIcon1 == null) {
      // The exception message ends with the id's full resource name, so a layout missing this
      // child is reported by name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reassigning id before the second lookup keeps the error message matched to the view actually
    // missing; if both are absent, only the first lookup's id is reported.
    id = R.id.Mb;
    TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
    if (notificationTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last, so a root that is not a RelativeLayout is detected only after both
    // children have been found.
    return new UpushNotificationBinding((RelativeLayout) rootView, notificationLargeIcon1,
        notificationTitle);
  }
}
