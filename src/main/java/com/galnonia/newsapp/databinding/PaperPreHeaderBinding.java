/*
 * Gives typed access to the four children of layout R.layout.p7. checkLayout and checkTitle sit
 * under ids q1 and r1, the same ids PaperNextFooterBinding reads, and preLayout and preTitle sit
 * under Bd and Cd. Both inflate overloads go through bind, which resolves the ids one after
 * another. It either returns a binding with every field set or throws a NullPointerException
 * naming the first absent id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class PaperPreHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final LinearLayout preLayout;

  @NonNull
  public final TextView preTitle;

  private PaperPreHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout checkLayout,
      @NonNull TextView checkTitle, @NonNull LinearLayout preLayout, @NonNull TextView preTitle) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.checkTitle = checkTitle;
    this.preLayout = preLayout;
    this.preTitle = preTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperPreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperPreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a non-null parent only shapes the
    // root's layout params. The explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.p7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperPreHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    // Breaking out of this label jumps to the error path with id still holding the lookup that
    // failed. For example, it holds R.id.Bd when only preLayout is missing.
    missingId: {
      id = R.id.q1;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.r1;
      TextView checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.Bd;
      LinearLayout preLayout = ViewBindings.findChildViewById(rootView, id);
      if (preLayout == null) {
        break missingId;
      }

      id = R.id.Cd;
      TextView preTitle = ViewBindings.findChildViewById(rootView, id);
      if (preTitle == null) {
        break missingId;
      }

      return new PaperPreHeaderBinding((FrameLayout) rootView, checkLayout, checkTitle, preLayout,
          preTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The integer id is turned into its resource name so the message is readable. A missing child
    // ends in this exception rather than in a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
