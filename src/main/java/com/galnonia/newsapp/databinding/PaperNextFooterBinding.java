/*
 * Wraps layout R.layout.o7 so callers reach its four children as typed final fields instead of
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each child by id in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. Code reading checkLayout,
 * checkTitle, moreLayout or moreTitle after construction therefore needs no null check.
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

public final class PaperNextFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTitle;

  private PaperNextFooterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout checkLayout,
      @NonNull TextView checkTitle, @NonNull LinearLayout moreLayout, @NonNull TextView moreTitle) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.checkTitle = checkTitle;
    this.moreLayout = moreLayout;
    this.moreTitle = moreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperNextFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperNextFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params for the
    // root. The addView below does the attaching, so attachToParent true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.o7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperNextFooterBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. Lookups run
    // in field order, so if both q1 and hb are absent the message names q1.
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

      id = R.id.hb;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PaperNextFooterBinding((FrameLayout) rootView, checkLayout, checkTitle,
          moreLayout, moreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
