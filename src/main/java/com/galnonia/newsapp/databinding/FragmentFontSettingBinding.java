/*
 * Binds the font setting layout R.layout.c1: bind requires five radio buttons under a LinearLayout
 * root and returns a holder with one field per button. Both inflate overloads route through bind,
 * so every entry point enforces the same checks.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class FragmentFontSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton fontBig;

  @NonNull
  public final RadioButton fontExtra;

  @NonNull
  public final RadioButton fontHuge;

  @NonNull
  public final RadioButton fontMiddle;

  @NonNull
  public final RadioButton fontSmall;

  private FragmentFontSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton fontBig, @NonNull RadioButton fontExtra, @NonNull RadioButton fontHuge,
      @NonNull RadioButton fontMiddle, @NonNull RadioButton fontSmall) {
    this.rootView = rootView;
    this.fontBig = fontBig;
    this.fontExtra = fontExtra;
    this.fontHuge = fontHuge;
    this.fontMiddle = fontMiddle;
    this.fontSmall = fontSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontSettingBinding bind(@NonNull View rootView) {
    // Lookups run from R.id.p4 through R.id.t4, and the first null leaves the block with id still
    // pointing at it. For example, if only fontBig and fontExtra are found, the error names
    // R.id.r4.
    int id;
    missingId: {
      id = R.id.p4;
      RadioButton fontBig = ViewBindings.findChildViewById(rootView, id);
      if (fontBig == null) {
        break missingId;
      }

      id = R.id.q4;
      RadioButton fontExtra = ViewBindings.findChildViewById(rootView, id);
      if (fontExtra == null) {
        break missingId;
      }

      id = R.id.r4;
      RadioButton fontHuge = ViewBindings.findChildViewById(rootView, id);
      if (fontHuge == null) {
        break missingId;
      }

      id = R.id.s4;
      RadioButton fontMiddle = ViewBindings.findChildViewById(rootView, id);
      if (fontMiddle == null) {
        break missingId;
      }

      id = R.id.t4;
      RadioButton fontSmall = ViewBindings.findChildViewById(rootView, id);
      if (fontSmall == null) {
        break missingId;
      }

      // All five arguments are RadioButtons, so swapping two of them would still compile yet bind
      // the wrong views; keep the order matched to the constructor parameters.
      return new FragmentFontSettingBinding((LinearLayout) rootView, fontBig, fontExtra, fontHuge,
          fontMiddle, fontSmall);
    }
    // The NullPointerException carries the resource name, so a crash log identifies which button
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the LinearLayout; attaching on request needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
